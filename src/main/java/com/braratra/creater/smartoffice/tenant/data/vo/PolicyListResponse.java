/*
 * Wraps an ArrayList of PolicyApply results. getResult returns that list object itself, which is
 * null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class PolicyListResponse extends LLDataResponseBase {
    private ArrayList<PolicyApply> result;

    public ArrayList<PolicyApply> getResult() {
        return result;
    }

    public void setResult(ArrayList<PolicyApply> result) {
        this.result = result;
    }
}
