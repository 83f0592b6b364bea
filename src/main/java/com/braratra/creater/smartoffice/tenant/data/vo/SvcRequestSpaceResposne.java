/*
 * Response wrapper carrying a list of SpaceInfo entries as its result; getResult returns the same
 * list that the setter stored.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SvcRequestSpaceResposne extends LLDataResponseBase {
    private ArrayList<SpaceInfo> result;

    public ArrayList<SpaceInfo> getResult() {
        return result;
    }

    public void setResult(ArrayList<SpaceInfo> result) {
        this.result = result;
    }
}
