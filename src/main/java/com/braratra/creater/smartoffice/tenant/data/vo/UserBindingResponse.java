/*
 * Response wrapper whose result is a UserBindingData, null until setResult stores one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class UserBindingResponse extends LLDataResponseBase {
    private UserBindingData result;

    public UserBindingData getResult() {
        return result;
    }

    public void setResult(UserBindingData result) {
        this.result = result;
    }
}
