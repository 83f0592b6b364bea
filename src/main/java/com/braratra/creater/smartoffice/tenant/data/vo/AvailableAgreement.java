/*
 * Summarises one agreement by its id, its space id, its space group id and name, and its rented
 * room strings. It holds only fields with direct getters and setters; the numeric fields read 0
 * and the references read null until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AvailableAgreement extends LLDataBase {

    /**
     * Held as a String here, while AgreementInfo holds spaceGroupId as a long. Comparing the two
     * needs a conversion such as Long.parseLong, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String spaceGroupId;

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

    private String spaceGroupName;


    public long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(long agreementId) {
        this.agreementId = agreementId;
    }

    private long agreementId;

    public long getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(long spaceId) {
        this.spaceId = spaceId;
    }

    private long spaceId;

    public ArrayList<String> getRentRooms() {
        return rentRooms;
    }

    public void setRentRooms(ArrayList<String> rentRooms) {
        this.rentRooms = rentRooms;
    }

    private ArrayList<String> rentRooms;
}
