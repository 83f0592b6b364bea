/*
 * Wraps a single InvestApplyResult as its result, which stays null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class InvestApplyResponse extends LLDataResponseBase {
    private InvestApplyResult result;

    public InvestApplyResult getResult() {
        return result;
    }

    public void setResult(InvestApplyResult result) {
        this.result = result;
    }
}
