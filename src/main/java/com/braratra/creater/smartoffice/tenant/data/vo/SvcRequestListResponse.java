/*
 * Response wrapper whose result is one SvcRequestListResult, which in turn carries a page and a
 * space group.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class SvcRequestListResponse extends LLDataResponseBase {
    private SvcRequestListResult result;

    public SvcRequestListResult getResult() {
        return result;
    }

    public void setResult(SvcRequestListResult result) {
        this.result = result;
    }
}
