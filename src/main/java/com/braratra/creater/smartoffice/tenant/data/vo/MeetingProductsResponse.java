/*
 * Wraps an ArrayList of MeetingProducts. The getter hands out the stored list, which is null until
 * setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MeetingProductsResponse extends LLDataResponseBase {
    private ArrayList<MeetingProducts> result;

    public ArrayList<MeetingProducts> getResult() {
        return result;
    }

    public void setResult(ArrayList<MeetingProducts> result) {
        this.result = result;
    }
}
