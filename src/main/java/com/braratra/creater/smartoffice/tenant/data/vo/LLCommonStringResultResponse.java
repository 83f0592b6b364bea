package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A response whose result is one string.
 */
public class LLCommonStringResultResponse extends LLDataResponseBase {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
