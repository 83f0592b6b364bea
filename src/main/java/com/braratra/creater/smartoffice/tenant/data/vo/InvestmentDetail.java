/*
 * Full record of one business application: its title and status, when it was applied for and
 * handled, the handling suggestion, and the applicant company's and contact person's details.
 * Every field is private with a getter only, so code outside the class cannot change the record.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class InvestmentDetail extends LLDataBase {

    private String id;
    private String title;
    private String status;
    /**
     * applyTime and handleTime are primitive longs, so a time that was never set reads as 0 rather
     * than null.
     */
    private long applyTime;
    private long handleTime;
    private String handleSuggestion;
    private String companyName;
    private String businessName;
    private String contactName;
    private String position;
    private String contactMobile;
    private String email;
    private String remark;

    public String getId() {
        return id;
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

    public long getHandleTime() {
        return handleTime;
    }

    public String getHandleSuggestion() {
        return handleSuggestion;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPosition() {
        return position;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getEmail() {
        return email;
    }

    public String getRemark() {
        return remark;
    }
}
