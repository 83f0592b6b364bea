/*
 * One application as it appears in InvestApplyResult's content list: investment id, title, status
 * and apply time, each read through a getter only.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class InvestApply extends LLDataBase {

    private String investmentId;
    private String title;
    private String status;
    private long applyTime;

    public String getInvestmentId() {
        return investmentId;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public long getApplyTime() {
        return applyTime;
    }
}
