/*
 * Carries one rental agreement's terms as plain mutable state: whether rent is paid, deposit count
 * and amounts, the whole rent term and the current period's bounds, the space and rented rooms it
 * covers, and the current user's role on it. Every member is a field with a getter and setter that
 * read or write it directly, so there is no validation, no derived value and no required order of
 * calls. Unset numeric fields read 0 and unset references read null.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * isPayRentAmt, the first field below, is a String holding YES or NO per its comment, not a
 * boolean, so test it as "YES".equals(isPayRentAmt) to get false rather than an exception when it
 * was never set.
 */
public class AgreementInfo extends LLDataBase {

    /***
     * 合同
     */
    private String isPayRentAmt;//是否缴纳租金 YES/NO
    private int pledgeNum;//押金数量
    /**
     * Money fields here are doubles, so sums can drift, for example 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing or comparing amounts.
     */
    private double onePeriodPayAmt; //单期租金
    private long rentStartTime;//租期开始
    private long rentEndTime;  //租期结束
    private String epCode;     //入住编码
    /**
     * Identifies the agreement; it reads 0 until set, which cannot be told apart from a real id of
     * 0.
     */
    private long agreementId;
    private double payAmt;//管理费
    /**
     * Expected to hold TYPE_PERIOD_WEEK or TYPE_PERIOD_MONTH; compare with
     * TYPE_PERIOD_WEEK.equals(periodType) so a null value yields false.
     */
    private String periodType;//租期类型 周租期 WEEK  月租期 MONTH
    private String agreementRoleType;//当前用户对合同的权限
    private double delayFee;//逾期费率

    public static final String TYPE_PERIOD_WEEK = "WEEK";
    public static final String TYPE_PERIOD_MONTH = "MONTH";

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getAgreementRoleType() {
        return agreementRoleType;
    }

    public void setAgreementRoleType(String agreementRoleType) {
        this.agreementRoleType = agreementRoleType;
    }

    public double getDelayFee() {
        return delayFee;
    }

    public void setDelayFee(double delayFee) {
        this.delayFee = delayFee;
    }

    public long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(long agreementId) {
        this.agreementId = agreementId;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * 周期
     */
    private long curStartTime;
    /**
     * Together with curStartTime this marks the current period, kept separate from rentStartTime
     * and rentEndTime, which span the whole term; nothing here ties the two pairs together.
     */
    private long curEndTime;

    public long getCurStartTime() {
        return curStartTime;
    }

    public void setCurStartTime(long curStartTime) {
        this.curStartTime = curStartTime;
    }

    public long getCurEndTime() {
        return curEndTime;
    }

    public void setCurEndTime(long curEndTime) {
        this.curEndTime = curEndTime;
    }

    /**
     * 空间
     */
    private long spaceId;
    private String spaceGroupName;
    private long spaceGroupId;

    public long getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public void setSpaceGroupName(String spaceGroupName) {
        this.spaceGroupName = spaceGroupName;
    }

    public long getSpaceGroupId() {
        return spaceGroupId;
    }

    public void setSpaceGroupId(long spaceGroupId) {
        this.spaceGroupId = spaceGroupId;
    }

    /**
     * The getter returns this same list object, so edits made through it change this agreement; it
     * is null until setRentRooms runs.
     */
    private ArrayList<String> rentRooms;

    public ArrayList<String> getRentRooms() {
        return rentRooms;
    }

    public void setRentRooms(ArrayList<String> rentRooms) {
        this.rentRooms = rentRooms;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    /**
     * Declared after its getter and setter, which Java allows; like the other int fields it reads
     * 0 until set.
     */
    private int periodNum;

    public int getPledgeNum() {
        return pledgeNum;
    }

    public void setPledgeNum(int pledgeNum) {
        this.pledgeNum = pledgeNum;
    }

    public double getOnePeriodPayAmt() {
        return onePeriodPayAmt;
    }

    public void setOnePeriodPayAmt(double onePeriodPayAmt) {
        this.onePeriodPayAmt = onePeriodPayAmt;
    }

    public long getRentStartTime() {
        return rentStartTime;
    }

    public void setRentStartTime(long rentStartTime) {
        this.rentStartTime = rentStartTime;
    }

    public long getRentEndTime() {
        return rentEndTime;
    }

    public void setRentEndTime(long rentEndTime) {
        this.rentEndTime = rentEndTime;
    }

    public String getIsPayRentAmt() {
        return isPayRentAmt;
    }

    public void setIsPayRentAmt(String isPayRentAmt) {
        this.isPayRentAmt = isPayRentAmt;
    }

    public String getEpCode() {
        return epCode;
    }

    public void setEpCode(String epCode) {
        this.epCode = epCode;
    }
}
