/*
 * Response wrapper carrying a list of SvcUnit entries; the stored list is shared with whoever
 * passed it in.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SvcUnitResponse extends LLDataResponseBase {
    private ArrayList<SvcUnit> result;

    public ArrayList<SvcUnit> getResult() {
        return result;
    }

    public void setResult(ArrayList<SvcUnit> result) {
        this.result = result;
    }
}
