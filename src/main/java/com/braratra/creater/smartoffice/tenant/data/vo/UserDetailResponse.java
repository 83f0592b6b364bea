/*
 * Response wrapper whose result holds one UserDetail, stored and returned by reference.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class UserDetailResponse extends LLDataResponseBase {
    private UserDetail result;

    public UserDetail getResult() {
        return result;
    }

    public void setResult(UserDetail result) {
        this.result = result;
    }
}
