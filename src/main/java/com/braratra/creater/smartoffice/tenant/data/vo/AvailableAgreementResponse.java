/*
 * Carries a list of AvailableAgreement entries as the result of a response built on
 * LLDataResponseBase; the list is null until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AvailableAgreementResponse extends LLDataResponseBase {
    public ArrayList<AvailableAgreement> getResult() {
        return result;
    }

    public void setResult(ArrayList<AvailableAgreement> result) {
        this.result = result;
    }

    private ArrayList<AvailableAgreement> result;
}
