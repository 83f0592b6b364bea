/*
 * One booked meeting: its booking id, meeting number, address, and three long times (when it was
 * ordered, when it starts and when it ends), all read through getters only.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingItem extends LLDataBase {

    private String meetingApptId;
    private String meetingNo;
    private String address;
    private long orderTime;
    private long startTime;
    private long endTime;

    public String getMeetingApptId() {
        return meetingApptId;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public String getAddress() {
        return address;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
