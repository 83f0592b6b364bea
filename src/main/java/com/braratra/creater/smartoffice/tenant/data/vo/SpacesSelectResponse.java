/*
 * Carries a list of SpaceSelect entries as its result, and extends LLDataBase instead of
 * LLDataResponseBase like the other response wrappers here.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SpacesSelectResponse extends LLDataBase {
    private ArrayList<SpaceSelect> result;

    public ArrayList<SpaceSelect> getResult() {
        return result;
    }

    public void setResult(ArrayList<SpaceSelect> result) {
        this.result = result;
    }
}
