/*
 * Pairs an int count with a meeting appointment id string. The count reads 0 until set, and the
 * class is not Serializable.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingCount {
    private int count;
    private String meetingApptId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMeetingApptId() {
        return meetingApptId;
    }

    public void setMeetingApptId(String meetingApptId) {
        this.meetingApptId = meetingApptId;
    }
}
