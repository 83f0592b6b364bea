/*
 * Read-only charge record holding its type and status as strings, a space name, a long creation
 * time and the paid amount as a double. All of these are read through getters.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ExpenseRecord extends LLDataBase {

    private String chargeType;
    private String chargeStatus;
    private String spaceName;
    private long createTime;
    private double payAmt;

    public String getChargeType() {
        return chargeType;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getPayAmt() {
        return payAmt;
    }
}
