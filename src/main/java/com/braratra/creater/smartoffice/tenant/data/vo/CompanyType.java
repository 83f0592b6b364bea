package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A company type; type is the code sent as campusCompanyType. Travels in Intents ("companyType").
 */
public class CompanyType extends LLDataBase {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
