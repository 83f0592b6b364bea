/*
 * Wraps a single InvestmentDetail result, and the getter returns null until setResult stores one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class InvestmentDetailResponse extends LLDataResponseBase {
    private InvestmentDetail result;

    public InvestmentDetail getResult() {
        return result;
    }

    public void setResult(InvestmentDetail result) {
        this.result = result;
    }
}
