package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A response whose result is one number (a count).
 */
public class CommonIntegerResponse extends LLDataResponseBase {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
