/*
 * Holds the details of one meeting-room booking: the space, the room with its head-count limit and
 * price, the booked start and end, several amounts, a status string, a charge order id, the
 * ordered products and a list of record strings. It contains only fields with getters and setters
 * that read and write them directly. No total is computed from the product list, and no status
 * change is checked. Accessor names follow the field names exactly, such as getSpaceaddress for
 * spaceaddress, so renaming a field means renaming its accessors too.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AppointmentMeeingDetail extends LLDataBase {

    public double getMeetingPayAmt() {
        return meetingPayAmt;
    }

    public void setMeetingPayAmt(double meetingPayAmt) {
        this.meetingPayAmt = meetingPayAmt;
    }

    public ArrayList<String> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<String> records) {
        this.records = records;
    }

    private double meetingPayAmt;//会议室剩余金额

    /**
     * A list of plain strings that is null until set; the getter returns the stored list, so edits
     * to it reach this object.
     */
    private ArrayList<String> records;


    public int getMeetingFreeTime() {
        return meetingFreeTime;
    }

    public void setMeetingFreeTime(int meetingFreeTime) {
        this.meetingFreeTime = meetingFreeTime;
    }

    /**
     * No unit is stated. It reads 0 when unset, which looks the same as zero free time.
     */
    private int meetingFreeTime;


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

    public String getSpaceaddress() {
        return spaceaddress;
    }

    public void setSpaceaddress(String spaceaddress) {
        this.spaceaddress = spaceaddress;
    }

    private long spaceId;
    private String spaceName;//空间名称
    private String spaceaddress;//地点


    private long meetingRoomId;//会议室Id
    private String meetingRoomNo;//会议室名称
    /**
     * Held as a String, so parse it before comparing it with a head count; parsing null or
     * non-numeric text throws NumberFormatException.
     */
    private String meetingLimitNum;    //人数上限
    /**
     * No unit or basis is stated for this price, unlike the per-hour, per-person rate in
     * AppointmentCampusDetail.
     */
    private double meetingPrice; //会议室费用
    private long meetingStartTime;//开始时间
    private long meetingEndTime;//结束时间
    /**
     * meetingTotalAmt, meetingAmt and meetingProductAmt are stored independently, so setting
     * meetingProductAmt to 30.0 leaves the other two unchanged; callers must keep them consistent.
     */
    private double meetingTotalAmt;//会议室总费用
    private double meetingAmt;//会议室应付费用
    private double meetingProductAmt;//会议室产品费用
    /**
     * No constants are declared for these states, so literals such as "SAVE_CARD_HOLD" must match
     * exactly, case included, when compared with equals.
     */
    private String meetingStatus;//会议室状态 IN_ORDER 待支付  SAVE_CARD_HOLD 保留仓 OUT_ORDER订单完成 CANCELED 已取消
    /**
     * Reads 0 until set; treat 0 as "no order" only if the sender never uses 0 as a real id.
     */
    private long chargeOrderId;

    public long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public String getMeetingRoomNo() {
        return meetingRoomNo;
    }

    public void setMeetingRoomNo(String meetingRoomNo) {
        this.meetingRoomNo = meetingRoomNo;
    }

    public String getMeetingLimitNum() {
        return meetingLimitNum;
    }

    public void setMeetingLimitNum(String meetingLimitNum) {
        this.meetingLimitNum = meetingLimitNum;
    }

    public double getMeetingPrice() {
        return meetingPrice;
    }

    public void setMeetingPrice(double meetingPrice) {
        this.meetingPrice = meetingPrice;
    }

    public long getMeetingStartTime() {
        return meetingStartTime;
    }

    public void setMeetingStartTime(long meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public long getMeetingEndTime() {
        return meetingEndTime;
    }

    public void setMeetingEndTime(long meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

    public double getMeetingTotalAmt() {
        return meetingTotalAmt;
    }

    public void setMeetingTotalAmt(double meetingTotalAmt) {
        this.meetingTotalAmt = meetingTotalAmt;
    }

    public double getMeetingAmt() {
        return meetingAmt;
    }

    public void setMeetingAmt(double meetingAmt) {
        this.meetingAmt = meetingAmt;
    }

    public double getMeetingProductAmt() {
        return meetingProductAmt;
    }

    public void setMeetingProductAmt(double meetingProductAmt) {
        this.meetingProductAmt = meetingProductAmt;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public long getChargeOrderId() {
        return chargeOrderId;
    }

    public void setChargeOrderId(long chargeOrderId) {
        this.chargeOrderId = chargeOrderId;
    }

    public ArrayList<MeetingApptProduct> getProductItemVos() {
        return productItemVos;
    }

    public void setProductItemVos(ArrayList<MeetingApptProduct> productItemVos) {
        this.productItemVos = productItemVos;
    }

    /**
     * Null until set; the getter returns the stored list itself, so adding a MeetingApptProduct
     * through it changes this object.
     */
    private ArrayList<MeetingApptProduct> productItemVos;


}
