/*
 * Holds the data for renewing an appointment: appointment, room, space and space group ids; start
 * and end times as longs; meeting number, limit number and price as strings; and an int apptTime.
 * It neither extends LLDataBase nor implements Serializable, and no setter validates its input.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptRenew {
    private String meetingApptId;
    private String meetingRoomId;
    /**
     * startTime and endTime are plain longs with no check that endTime comes after startTime. Both
     * read 0 until set.
     */
    private long startTime;
    private long endTime;
    private String meetingNo;
    private String limitNo;
    /**
     * Price is a String here while MeetingApptRooms keeps price as a double, so moving values
     * between them needs a conversion.
     */
    private String price;
    private String spaceId;
    private int apptTime;
    private String spaceGroupId;

    public String getMeetingApptId() {
        return meetingApptId;
    }

    public void setMeetingApptId(String meetingApptId) {
        this.meetingApptId = meetingApptId;
    }

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(String meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public String getLimitNo() {
        return limitNo;
    }

    public void setLimitNo(String limitNo) {
        this.limitNo = limitNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public int getApptTime() {
        return apptTime;
    }

    public void setApptTime(int apptTime) {
        this.apptTime = apptTime;
    }

    public String getSpaceGroupId() {
        return spaceGroupId;
    }

    public void setSpaceGroupId(String spaceGroupId) {
        this.spaceGroupId = spaceGroupId;
    }
}
