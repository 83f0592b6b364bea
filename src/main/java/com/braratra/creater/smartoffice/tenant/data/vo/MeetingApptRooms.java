/*
 * Describes one meeting room in a space: ids, number, status, projector details, a double price, a
 * limit count as a string, an avatar and an isHop flag string. It is serializable through
 * LLDataBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptRooms extends LLDataBase {

    /**
     * 房间不可以预约
     */
    public static final String FLAG_IS_HOP = "1";
    private String spaceId;
    private String meetingRoomId;
    private String meetingNo;
    private String meetingStatus;
    private String projectorInfo;
    /**
     * Price is a double here but a String in MeetingRoom and MeetingApptRenew. It reads 0.0 until
     * set.
     */
    private double price;
    /**
     * limitNum is a String, so any numeric comparison needs parsing first.
     */
    private String limitNum;
    private String avatar;
    /**
     * This is a primitive boolean, so it reads false until setIsProjector is called.
     */
    private boolean isProjector;
    /**
     * isHop is held as a String, so a check against FLAG_IS_HOP must use equals rather than ==,
     * because two equal strings may be different objects.
     */
    private String isHop;

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(String meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public String getProjectorInfo() {
        return projectorInfo;
    }

    public void setProjectorInfo(String projectorInfo) {
        this.projectorInfo = projectorInfo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isProjector() {
        return isProjector;
    }

    public void setIsProjector(boolean projector) {
        isProjector = projector;
    }

    public String getIsHop() {
        return isHop;
    }

    public void setIsHop(String isHop) {
        this.isHop = isHop;
    }
}
