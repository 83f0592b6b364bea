/*
 * Carries a list of ApptRoomRecords, each a room with its entries, as the result of a response
 * built on LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ApptRoomRecordsResponse extends LLDataResponseBase {


    public ArrayList<ApptRoomRecords> getResult() {
        return result;
    }

    public void setResult(ArrayList<ApptRoomRecords> result) {
        this.result = result;
    }

    private ArrayList<ApptRoomRecords> result;

}
