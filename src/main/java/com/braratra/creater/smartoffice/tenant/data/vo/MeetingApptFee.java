/*
 * Holds fee figures for a meeting appointment: three fees as strings, a free-time count, a double
 * price and a space name. Unlike the LLDataBase types, it is not Serializable through a base
 * class.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptFee {
    private String payFee;
    private String meetingFee;
    private String productFee;
    /**
     * Starts at -1 instead of Java's default 0. A reader therefore sees -1 when setMeetingFreeTime
     * was never called, while 0 stays an explicit value.
     */
    private int meetingFreeTime = -1;
    private double meetingPrice;
    private String spaceName;

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getMeetingFee() {
        return meetingFee;
    }

    public void setMeetingFee(String meetingFee) {
        this.meetingFee = meetingFee;
    }

    public String getProductFee() {
        return productFee;
    }

    public void setProductFee(String productFee) {
        this.productFee = productFee;
    }

    public int getMeetingFreeTime() {
        return meetingFreeTime;
    }

    public void setMeetingFreeTime(int meetingFreeTime) {
        this.meetingFreeTime = meetingFreeTime;
    }

    public double getMeetingPrice() {
        return meetingPrice;
    }

    public void setMeetingPrice(double meetingPrice) {
        this.meetingPrice = meetingPrice;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }
}
