/*
 * Response wrapper whose result is a single SvcRequestTime, null until setResult stores one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class SvcRequestTimeResponse extends LLDataResponseBase {
    private SvcRequestTime result;

    public SvcRequestTime getResult() {
        return result;
    }

    public void setResult(SvcRequestTime result) {
        this.result = result;
    }
}
