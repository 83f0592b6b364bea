/*
 * Records a balance for one agreement id together with a list of rent room strings, and keeps all
 * three as plain strings and lists.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class UserSpaceBalance extends LLDataBase {
    private String agreementId;
    /**
     * The balance is a String, so any arithmetic needs parsing by the caller; this class does no
     * conversion or validation.
     */
    private String balance;
    private ArrayList<String> rentRooms;

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public ArrayList<String> getRentRooms() {
        return rentRooms;
    }

    public void setRentRooms(ArrayList<String> rentRooms) {
        this.rentRooms = rentRooms;
    }
}
