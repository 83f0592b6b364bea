/*
 * Holds the parameters of a campus appointment: the day, the time slot, the booker's contact, the
 * campus time and card usage counts. String constants give the day and time choices.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusApptParams {
	/**
	 * Nothing in this class checks apptDay against these day codes, so callers compare the strings
	 * themselves with equals.
	 */
	public static final String DAY_TODAY = "TODAY";
	public static final String DAY_NEXTDAY = "NEXTDAY";
	
	public static final String TIME_AM = "AM";
	public static final String TIME_PM = "PM";
	public static final String TIME_ALL = "ALL";
	
	/**
	 * String fields stay null until their setters run.
	 */
	private String apptDay;
	private int apptTime;
	private String mobile;
	private String apptorName;

	private int campusTime;
	
	private String cardCode;
	/**
	 * The int fields default to 0, so an unset remainCount or limitNum reads as zero, not as
	 * missing.
	 */
	private int remainCount;
	private int limitNum;
	
	public String getApptDay() {
		return apptDay;
	}
	public void setApptDay(String apptDay) {
		this.apptDay = apptDay;
	}
	public int getApptTime() {
		return apptTime;
	}
	public void setApptTime(int apptTime) {
		this.apptTime = apptTime;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getApptorName() {
		return apptorName;
	}
	public void setApptorName(String apptorName) {
		this.apptorName = apptorName;
	}
	public int getCampusTime() {
		return campusTime;
	}
	public void setCampusTime(int campusTime) {
		this.campusTime = campusTime;
	}
	public String getCardCode() {
		return cardCode;
	}
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	public int getRemainCount() {
		return remainCount;
	}
	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
	}
	public int getLimitNum() {
		return limitNum;
	}
	public void setLimitNum(int limitNum) {
		this.limitNum = limitNum;
	}
	
	
}
