/*
 * Holds the details of one campus booking: its space and campus, its fees and free time, the
 * booked start and end, and the total and charged durations. Each member is a field with a getter
 * and setter that read or write it directly. Nothing here computes payFee from price or checks
 * that chargeTime fits within totalTime. Times arrive in two forms: long startTime and endTime sit
 * beside String campus start and end times and apptDay, so their units and formats depend on
 * whatever fills this object.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class AppointmentCampusDetail extends LLDataBase {

    private long campusApptId;//校区预约id
    private long spaceId;//空间Id
    private String spaceName;//空间名称
    private String spaceAddress;//地点
    /**
     * payFee and apptFee are separate stored doubles; setting one leaves the other unchanged.
     */
    private double payFee;//应付金额
    private double apptFee;//优惠金额
    /**
     * Because this is a rate, a total has to be derived. For example, 20.0 per hour for 3 people
     * over a chargeTime of 7200 seconds (2 hours) gives 20.0 × 2 × 3 = 120.0. This class does no
     * such calculation.
     */
    private double price;//费用 （元/小时/人）  指的是费率不是总额
    /**
     * No unit is stated for freeTime, unlike totalTime and chargeTime, which are in seconds;
     * confirm its unit before mixing the values.
     */
    private  int freeTime;//免费时长
    private String campusEndTime;//校区截止时间
    private String campusAddress;//校区地点
    private String spaceGroupName;//空间分类    
    /**
     * A String code, so compare it with equals, such as "FD".equals(timePeriodType), which gives
     * false when the field is null.
     */
    private String timePeriodType; //时间点预约的类型  FD非固定时间段  HD固定时间段  FA全时段预约
    /**
     * Held as a String, not an int, so it must be parsed before numeric use; Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    private String limitNum;             //人数上限
    private String campusStartTime;//校区开始时间

    /**
     * startTime and endTime carry no stated unit, and their difference is not tied to totalTime by
     * this class.
     */
    private long startTime;
    private long endTime;
    /**
     * Both durations are int seconds, so 5400 means 1.5 hours. A chargeTime of 0 with a nonzero
     * totalTime is a booking that falls wholly within the free time.
     */
    private int totalTime;//预约总时长 单位 秒
    private int chargeTime;//收费时长 单位 秒

    public String getApptDay() {
        return apptDay;
    }

    public void setApptDay(String apptDay) {
        this.apptDay = apptDay;
    }

    /**
     * Declared after its accessors, which Java allows; it is a String, not a long like startTime.
     */
    private String apptDay;//预约日期

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(int chargeTime) {
        this.chargeTime = chargeTime;
    }

    public long getCampusApptId() {
        return campusApptId;
    }

    public void setCampusApptId(long campusApptId) {
        this.campusApptId = campusApptId;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceAddress() {
        return spaceAddress;
    }

    public void setSpaceAddress(String spaceAddress) {
        this.spaceAddress = spaceAddress;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public double getApptFee() {
        return apptFee;
    }

    public void setApptFee(double apptFee) {
        this.apptFee = apptFee;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public String getCampusAddress() {
        return campusAddress;
    }

    public void setCampusAddress(String campusAddress) {
        this.campusAddress = campusAddress;
    }

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public void setSpaceGroupName(String spaceGroupName) {
        this.spaceGroupName = spaceGroupName;
    }

    public String getTimePeriodType() {
        return timePeriodType;
    }

    public void setTimePeriodType(String timePeriodType) {
        this.timePeriodType = timePeriodType;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getCampusStartTime() {
        return campusStartTime;
    }

    public void setCampusStartTime(String campusStartTime) {
        this.campusStartTime = campusStartTime;
    }

    public String getCampusEndTime() {
        return campusEndTime;
    }

    public void setCampusEndTime(String campusEndTime) {
        this.campusEndTime = campusEndTime;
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
}
