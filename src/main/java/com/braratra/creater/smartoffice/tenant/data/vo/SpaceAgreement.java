/*
 * One agreement entry: its id, an int meetingLeftTime, a list of rent room strings, and a
 * selection flag.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SpaceAgreement {

	private String agreementId;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int meetingLeftTime;
	/**
	 * The setter keeps the caller's list itself, so later edits to that list show through
	 * getRentRooms.
	 */
	private ArrayList<String> rentRooms;
	/**
	 * Defaults to false; its accessors are named isbSelected and setbSelected after the field name
	 * as written.
	 */
	private boolean bSelected;

	public String getAgreementId() {
	
		return agreementId;
	}

	public void setAgreementId(String agreementId) {
	
		this.agreementId = agreementId;
	}

	public int getMeetingLeftTime() {
	
		return meetingLeftTime;
	}

	public void setMeetingLeftTime(int meetingLeftTime) {
	
		this.meetingLeftTime = meetingLeftTime;
	}

	public ArrayList<String> getRentRooms() {
	
		return rentRooms;
	}

	public void setRentRooms(ArrayList<String> rentRooms) {
	
		this.rentRooms = rentRooms;
	}

	public boolean isbSelected() {
	
		return bSelected;
	}

	public void setbSelected(boolean bSelected) {
	
		this.bSelected = bSelected;
	}
}
