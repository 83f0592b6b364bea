/*
 * Carries a list of AvailableActivity entries as the result of a response built on
 * LLDataResponseBase; the list is null until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AvailableActivitiesResponse extends LLDataResponseBase {
    public ArrayList<AvailableActivity> getResult() {
        return result;
    }

    public void setResult(ArrayList<AvailableActivity> result) {
        this.result = result;
    }

    private ArrayList<AvailableActivity> result;
}
