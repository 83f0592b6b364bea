package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The fee of a work-seat booking, the period the seat is kept (expireStartTime to expireEndTime)
 * and the number of bookings left.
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
