/*
 * Wraps a list of Spaces as its result; the setter keeps the caller's list reference rather than a
 * copy.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SpacesResponse extends LLDataResponseBase {

    private ArrayList<Spaces> result;

    public ArrayList<Spaces> getResult() {
        return result;
    }

    public void setResult(ArrayList<Spaces> result) {
        this.result = result;
    }
}
