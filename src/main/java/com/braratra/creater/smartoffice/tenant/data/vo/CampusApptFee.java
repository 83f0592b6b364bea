package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The fee of a work-seat booking paid with a product, with the validity of that product and its
 * uses left.
 */
public class CampusApptFee extends LLDataBase {

    private String payAmt;
    private String expireStartTime;
    private String expireEndTime;
    private String leftNum;

    public String getPayAmt() {
        return payAmt;
    }

    public String getExpireStartTime() {
        return expireStartTime;
    }

    public String getExpireEndTime() {
        return expireEndTime;
    }

    public String getLeftNum() {
        return leftNum;
    }
}
