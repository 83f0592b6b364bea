/*
 * Wraps a single LLClientVersion result, which is null until set, and declares a fixed
 * serialVersionUID of 1L.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class LLCheckVersionResponse extends LLDataResponseBase {
    private static final long serialVersionUID = 1L;

    private LLClientVersion result;

    public LLClientVersion getResult() {
        return result;
    }

    public void setResult(LLClientVersion result) {
        this.result = result;
    }

}
