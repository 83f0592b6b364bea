/*
 * Carries a list of ApptRecord entries as the result of a response built on LLDataResponseBase;
 * the list is null until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ApptRecordResponse extends LLDataResponseBase {

    public ArrayList<ApptRecord> getResult() {
        return result;
    }

    public void setResult(ArrayList<ApptRecord> result) {
        this.result = result;
    }

    private ArrayList<ApptRecord> result;
}
