/*
 * Wraps an LLUserData result with a fixed serialVersionUID of 1L, and the result is null until
 * set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class LLLoginUserResponse extends LLDataResponseBase {

    private static final long serialVersionUID = 1L;

    private LLUserData result;

    public LLUserData getResult() {
        return result;
    }

    public void setResult(LLUserData result) {
        this.result = result;
    }
}
