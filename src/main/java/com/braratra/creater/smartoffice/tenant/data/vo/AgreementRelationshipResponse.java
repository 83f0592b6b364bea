/*
 * Wraps a single AgreementRelationship as the result carried by a response built on
 * LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class AgreementRelationshipResponse extends LLDataResponseBase {


    private AgreementRelationship result;

    public AgreementRelationship getResult() {
        return result;
    }

    public void setResult(AgreementRelationship result) {
        this.result = result;
    }
}
