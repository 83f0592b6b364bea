/*
 * Wraps an ArrayList of MerchantCard results and returns that same list from getResult. It is null
 * until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MerchantCardsResponse extends LLDataResponseBase {
    private ArrayList<MerchantCard> result;

    public ArrayList<MerchantCard> getResult() {
        return result;
    }

    public void setResult(ArrayList<MerchantCard> result) {
        this.result = result;
    }
}
