package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A work-seat time product: minuteTime minutes valid until expireTime. Travels in Intents
 * ("campusProductSet").
 */
public class ProductSet extends LLDataBase {

    private long campusProductId;
    private String name;
    private double price;
    private int minuteTime;
    private String expireTime;

    public long getCampusProductId() {
        return campusProductId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getMinuteTime() {
        return minuteTime;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
