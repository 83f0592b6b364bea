/*
 * Groups a list of AgreementUser entries with the room strings rented under one agreementId.
 * agreementId reads 0 until set. Both lists read null until set, and they are returned by
 * reference, so a caller that edits them changes this object.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AgreementUserGroup extends LLDataBase {

    private long agreementId;

    public long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(long agreementId) {
        this.agreementId = agreementId;
    }

    public ArrayList<String> getRentRooms() {
        return rentRooms;
    }

    public void setRentRooms(ArrayList<String> rentRooms) {
        this.rentRooms = rentRooms;
    }

    public ArrayList<AgreementUser> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<AgreementUser> users) {
        this.users = users;
    }

    private ArrayList<String> rentRooms;
    private ArrayList<AgreementUser> users;
}
