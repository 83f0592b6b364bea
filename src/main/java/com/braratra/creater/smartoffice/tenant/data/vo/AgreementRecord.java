package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * One rent payment of an agreement: the period it paid for, the sum and when it was paid
 * (times in milliseconds).
 */
public class AgreementRecord extends LLDataBase {

    private long startTime;
    private long endTime;
    private double payAmt;
    private long createTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public long getCreateTime() {
        return createTime;
    }
}
