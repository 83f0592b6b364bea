/*
 * Response wrapper whose result is a list of MessageDetail entries, held by reference and null
 * until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SystemMsgResponse extends LLDataResponseBase {

    private ArrayList<MessageDetail> result;

    public ArrayList<MessageDetail> getResult() {
        return result;
    }

    public void setResult(ArrayList<MessageDetail> result) {
        this.result = result;
    }

}
