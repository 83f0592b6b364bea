/*
 * Describes the current use of a campus product through an expiry date, the time left and the
 * total time. Each is a primitive that reads 0 until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusProductUsingDesc extends LLDataBase {
	private long campusExpireDate;
	private long campusLeftTime;
	private int campusTotalTime;
	
	public long getCampusExpireDate() {
		return campusExpireDate;
	}
	public void setCampusExpireDate(long campusExpireDate) {
		this.campusExpireDate = campusExpireDate;
	}
	public long getCampusLeftTime() {
		return campusLeftTime;
	}
	public void setCampusLeftTime(long campusLeftTime) {
		this.campusLeftTime = campusLeftTime;
	}
	public int getCampusTotalTime() {
		return campusTotalTime;
	}
	public void setCampusTotalTime(int campusTotalTime) {
		this.campusTotalTime = campusTotalTime;
	}
	
	
}
