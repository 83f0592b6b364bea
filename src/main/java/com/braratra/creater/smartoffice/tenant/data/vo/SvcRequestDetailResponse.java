/*
 * Response wrapper whose result holds a single SvcRequestDetail, which stays null until setResult
 * is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class SvcRequestDetailResponse extends LLDataResponseBase {
    private SvcRequestDetail result;

    public SvcRequestDetail getResult() {
        return result;
    }

    public void setResult(SvcRequestDetail result) {
        this.result = result;
    }
}
