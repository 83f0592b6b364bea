/*
 * Holds an agreement's numeric id, an int meetingLeftTime and a list of rent room strings, and is
 * serializable through LLDataBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MeetingApptAgreement extends LLDataBase {
    private long agreementId;
    private int meetingLeftTime;
    private ArrayList<String> rentRooms;

    public long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(long agreementId) {
        this.agreementId = agreementId;
    }

    public int getMeetingLeftTime() {
        return meetingLeftTime;
    }

    public void setMeetingLeftTime(int meetingLeftTime) {
        this.meetingLeftTime = meetingLeftTime;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object's list. It is
     * null until setRentRooms is called.
     */
    public ArrayList<String> getRentRooms() {
        return rentRooms;
    }

    public void setRentRooms(ArrayList<String> rentRooms) {
        this.rentRooms = rentRooms;
    }
}
