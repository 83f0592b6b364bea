/*
 * Wraps one NewMsg result, which is null until setResult stores it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class NewMsgResponse extends LLDataResponseBase {
    private NewMsg result;

    public NewMsg getResult() {
        return result;
    }

    public void setResult(NewMsg result) {
        this.result = result;
    }
}
