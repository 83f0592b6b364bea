/*
 * Describes a meeting room by its id, the id and name of its space group, its meeting number, a
 * price and an avatar. All are held as strings, and the class is serializable through LLDataBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingRoom extends LLDataBase {

    private String meetingRoomId;
    private String spaceGroupId;
    private String spaceGroupName;
    private String meetingNo;
    /**
     * Price stays a String here, unlike the double in MeetingApptRooms, so arithmetic on it needs
     * parsing. It is null until setPrice is called.
     */
    private String price;
    private String avatar;

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(String meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public String getSpaceGroupId() {
        return spaceGroupId;
    }

    public void setSpaceGroupId(String spaceGroupId) {
        this.spaceGroupId = spaceGroupId;
    }

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public void setSpaceGroupName(String spaceGroupName) {
        this.spaceGroupName = spaceGroupName;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
