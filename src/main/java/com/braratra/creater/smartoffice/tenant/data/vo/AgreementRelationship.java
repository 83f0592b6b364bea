/*
 * Bundles one agreement's SpaceAgreementDesc, its AgreementInfo terms and a list of AgreementUser
 * entries into a single mutable holder. Its fields are declared after the accessors that use them,
 * which Java allows. Each field reads null until its setter runs, and the getters return the
 * stored object itself.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class AgreementRelationship extends LLDataBase {

    private SpaceAgreementDesc agreementDesc;

    public SpaceAgreementDesc getAgreementDesc() {
        return agreementDesc;
    }

    public void setAgreementDesc(SpaceAgreementDesc agreementDesc) {
        this.agreementDesc = agreementDesc;
    }

    public AgreementInfo getAgreementInfo() {
        return agreementInfo;
    }

    public void setAgreementInfo(AgreementInfo agreementInfo) {
        this.agreementInfo = agreementInfo;
    }

    public ArrayList<AgreementUser> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<AgreementUser> users) {
        this.users = users;
    }

    private AgreementInfo agreementInfo;
    private ArrayList<AgreementUser> users;
}
