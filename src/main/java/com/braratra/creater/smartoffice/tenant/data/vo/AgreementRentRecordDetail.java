/*
 * Pairs an agreement's AgreementInfo with a list of AgreementRecord entries so that both travel in
 * one object. Both fields are null until set, and getRecords returns the stored list itself.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AgreementRentRecordDetail extends LLDataBase {

    public ArrayList<AgreementRecord> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AgreementRecord> records) {
        this.records = records;
    }

    private ArrayList<AgreementRecord> records;

    public AgreementInfo getAgreementInfo() {
        return agreementInfo;
    }

    public void setAgreementInfo(AgreementInfo agreementInfo) {
        this.agreementInfo = agreementInfo;
    }

    private AgreementInfo agreementInfo;
}
