/*
 * Read-only booking record whose fields are read only through getters; there are no setters.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * One venue booking as shown in the appointment list: where, when (milliseconds) and what it costs.
 */
public class AppointmentVenueDetail extends LLDataBase {

    private String spaceGroupName;
    private String spaceGroupAddress;
    /**
     * The opening hours are strings and are returned as received, while startTime and endTime are
     * long values.
     */
    private String openStartTime;
    private String openEndTime;
    /**
     * maxCount is a primitive int, so it reads 0 when never set.
     */
    private int maxCount;
    private long startTime;
    private long endTime;
    /**
     * totalAmt is a double and reads 0.0 when never set.
     */
    private double totalAmt;

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public String getSpaceGroupAddress() {
        return spaceGroupAddress;
    }

    public String getOpenStartTime() {
        return openStartTime;
    }

    public String getOpenEndTime() {
        return openEndTime;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getTotalAmt() {
        return totalAmt;
    }
}
