/*
 * Wraps an ArrayList of MeetingItem results. getResult returns the same list object, which is null
 * before setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MeetingListResponse extends LLDataResponseBase {
    private ArrayList<MeetingItem> result;

    public ArrayList<MeetingItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<MeetingItem> result) {
        this.result = result;
    }
}
