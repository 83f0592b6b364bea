package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The running work-seat timer: where it runs and since when (milliseconds).
 */
public class CampusKeeperTime extends LLDataBase {

    private String spaceGroupName;
    private String campusAddress;
    private String serverMobile;
    private long startTime;
    private long endTime;

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public String getCampusAddress() {
        return campusAddress;
    }

    public String getServerMobile() {
        return serverMobile;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
