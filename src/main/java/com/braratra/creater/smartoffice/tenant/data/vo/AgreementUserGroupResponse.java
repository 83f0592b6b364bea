/*
 * Carries a list of AgreementUserGroup entries as the result of a response built on
 * LLDataResponseBase; the list is null until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AgreementUserGroupResponse extends LLDataResponseBase {
    public ArrayList<AgreementUserGroup> getResult() {
        return result;
    }

    public void setResult(ArrayList<AgreementUserGroup> result) {
        this.result = result;
    }

    private ArrayList<AgreementUserGroup> result;
}
