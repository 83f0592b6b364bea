/*
 * Wraps an ArrayList of MemberCard results. getResult gives back the held list, which is null
 * until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MemberCardsResponse extends LLDataResponseBase {
    private ArrayList<MemberCard> result;

    public ArrayList<MemberCard> getResult() {
        return result;
    }

    public void setResult(ArrayList<MemberCard> result) {
        this.result = result;
    }
}
