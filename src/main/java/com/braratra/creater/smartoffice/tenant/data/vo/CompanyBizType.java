package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A business type (industry) a company can choose. Travels in Intents ("companyType").
 */
public class CompanyBizType extends LLDataBase {

    private String busId;
    private String name;

    public String getBusId() {
        return busId;
    }

    public String getName() {
        return name;
    }
}
