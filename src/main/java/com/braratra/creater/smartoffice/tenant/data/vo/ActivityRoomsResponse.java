/*
 * Wraps a list of ActivityRoom entries as the result payload of a response built on
 * LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ActivityRoomsResponse extends LLDataResponseBase{
    private ArrayList<ActivityRoom> result;

    public ArrayList<ActivityRoom> getResult() {
        return result;
    }

    public void setResult(ArrayList<ActivityRoom> result) {
        this.result = result;
    }
}
