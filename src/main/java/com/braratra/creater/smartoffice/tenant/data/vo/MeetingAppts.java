package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A booking of a room; apptStatus "LOCK" marks a locked period.
 */
public class MeetingAppts extends LLDataBase {

    private long startTime;
    private long endTime;
    private String apptStatus;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getApptStatus() {
        return apptStatus;
    }
}
