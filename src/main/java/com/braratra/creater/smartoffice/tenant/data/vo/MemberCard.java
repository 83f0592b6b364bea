/*
 * Read-only card record: every field has a getter and none has a setter. cardType is a String, so
 * the "1" test needs equals, and which of money and remainCount applies depends on that test.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A coupon or member card. cardType "1" shows an amount (money), other cards count uses
 * (remainCount). Travels in Intents ("commonObj").
 */
public class MemberCard extends LLDataBase {

    private String cardCode;
    private String name;
    private String typeName;
    private String cardType;
    private String rule;
    /**
     * money is a double and remainCount an int; both are primitives, so a value that was never set
     * reads as 0.
     */
    private double money;
    private int remainCount;
    private String status;
    /**
     * startTime, endTime and useTime are primitive longs, so an absent time is 0 rather than null.
     */
    private long startTime;
    private long endTime;
    private long useTime;
    private String areaName;
    private String address;

    public String getCardCode() {
        return cardCode;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getRule() {
        return rule;
    }

    public double getMoney() {
        return money;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
