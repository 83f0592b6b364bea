/*
 * Carries a list of AagreementUnAccept entries as the result of a response built on
 * LLDataResponseBase; the list is null until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AgreementUnAcceptsResponse extends LLDataResponseBase {

    public ArrayList<AagreementUnAccept> getResult() {
        return result;
    }

    public void setResult(ArrayList<AagreementUnAccept> result) {
        this.result = result;
    }

    private ArrayList<AagreementUnAccept> result;
}
