/*
 * Read-only event record read through getters, with no setters. Its strings are null when never
 * set, and its numeric fields read 0 or 0.0.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * An event (activity) that users can join. isCharge is 1 for a paid event; applyType "GOLDDATA"
 * sends the user to goldDataUrl to apply.
 */
public class AvailableActivity extends LLDataBase {

    private String eventId;
    private String title;
    private String thumb;
    private String avatar;
    private String url;
    private long startTime;
    private long endTime;
    /**
     * isCharge is an int flag rather than a boolean. A free event is any value other than 1,
     * including the default 0.
     */
    private int isCharge;
    /**
     * chargeFee is a double that reads 0.0 when never set.
     */
    private double chargeFee;
    private int onceMaxNum;
    /**
     * applyType is a plain string, so a comparison with "GOLDDATA" is case-sensitive and a null
     * value never matches.
     */
    private String applyType;
    private String goldDataUrl;

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public double getChargeFee() {
        return chargeFee;
    }

    public int getOnceMaxNum() {
        return onceMaxNum;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getGoldDataUrl() {
        return goldDataUrl;
    }
}
