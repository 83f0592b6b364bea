/*
 * Wraps an ArrayList of InformItem. getResult returns the held list itself, which is null until
 * setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class InformItemsResponse extends LLDataResponseBase {
    private ArrayList<InformItem> result;

    public ArrayList<InformItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<InformItem> result) {
        this.result = result;
    }
}
