/*
 * Response wrapper carrying a list of UserSpaceBalance entries; the list is shared by reference,
 * so edits made through getResult change this object.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class UserSpaceBalanceResponse extends LLDataResponseBase {
    private ArrayList<UserSpaceBalance> result;

    public ArrayList<UserSpaceBalance> getResult() {
        return result;
    }

    public void setResult(ArrayList<UserSpaceBalance> result) {
        this.result = result;
    }
}
