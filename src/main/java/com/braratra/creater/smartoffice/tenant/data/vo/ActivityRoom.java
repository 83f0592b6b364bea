package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A venue that can be booked for an activity, in a space group. Travels in Intents and Bundles
 * ("apptRoom", "clickItem").
 */
public class ActivityRoom extends LLDataBase {

    private String activityRoomId;
    private String activityNo;
    private String spaceId;
    private String spaceGroupName;
    private String spaceGroupAddress;
    private int maxCount;

    public String getActivityRoomId() {
        return activityRoomId;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public String getSpaceGroupAddress() {
        return spaceGroupAddress;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
