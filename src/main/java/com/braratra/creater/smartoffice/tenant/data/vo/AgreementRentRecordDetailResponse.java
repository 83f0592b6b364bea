/*
 * Wraps one AgreementRentRecordDetail as the result carried by a response built on
 * LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class AgreementRentRecordDetailResponse extends LLDataResponseBase {
    public AgreementRentRecordDetail getResult() {
        return result;
    }

    public void setResult(AgreementRentRecordDetail result) {
        this.result = result;
    }

    private AgreementRentRecordDetail result;
}
