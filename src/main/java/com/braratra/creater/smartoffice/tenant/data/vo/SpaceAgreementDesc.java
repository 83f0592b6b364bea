package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The business introduction of the company on an agreement, with the id of its business type.
 */
public class SpaceAgreementDesc extends AgreementDesc {

    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
