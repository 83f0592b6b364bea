/*
 * Describes one booking entry: its type, space, meeting number, start, end and creation times,
 * duration text, renewal flag, period type and check-in requirement. Each member is a field with a
 * getter and setter that read or write it directly. The string constants name the values used for
 * status, booking type and renewal. The class declares the STATUS constants but no status field.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ApptRecord extends LLDataBase {

    public static final String STATUS_ENDED = "ENDED";//正常结束
    public static final String STATUS_OVERTIME = "OVERTIME";//超时
    public static final String STATUS_SINGIN = "SINGIN";//待签到
    public static final String TYPE_APPT_MEETINGAPPT = "MEETINGAPPT";//会议预约
    public static final String TYPE_APPT_CAMPUSAPPT = "CAMPUSAPPT";//校区预定
    public static final String TYPE_APPT_ACTIVITYAPPT = "ACTIVITYAPPT";//活动预约

    /**
     * isRenew is a String holding "1" or "0", not a boolean. Test it with
     * IS_RENEW_YES.equals(isRenew) so that a null value gives false instead of a
     * NullPointerException.
     */
    public static final String IS_RENEW_YES = "1";//是否是续订订单
    public static final String IS_RENEW_NOT = "0";//是否是续订订单


    private String isRenew;

    public String getIsRenew() {
        return isRenew;
    }

    public void setIsRenew(String isRenew) {
        this.isRenew = isRenew;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /***
     * 签到签到
     */
    private long itemId;

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    private String meetingNo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compare type against the TYPE_APPT_ constants with equals; for example,
     * TYPE_APPT_CAMPUSAPPT.equals(type) picks out campus bookings and gives false when type is
     * null.
     */
    private String type;//类型


    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    private String spaceName;

    private long spaceId;//空间Id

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

    private long startTime;

    private long endTime;

    /**
     * The duration is stored as text and is not derived here from startTime and endTime, so
     * changing those times does not update it.
     */
    public String getApptTime() {
        return apptTime;
    }

    public void setApptTime(String apptTime) {
        this.apptTime = apptTime;
    }

    /***
     * 预约时长
     */
    private String apptTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * A long like startTime and endTime; it reads 0 until set.
     */
    private long createTime;//创建时间

    private String timePeriodType;// 时间点预约的类型  FD非固定时间段  HD固定时间段  FA全时段预约
    public String getTimePeriodType() {
        return timePeriodType;
    }

    public void setTimePeriodType(String timePeriodType) {
        this.timePeriodType = timePeriodType;
    }

    private String signinType;// 是否需要签到 NORMAL不需要签到  NEED需要签到  NULL无需操作

    public String getSigninType() {
        return signinType;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

}
