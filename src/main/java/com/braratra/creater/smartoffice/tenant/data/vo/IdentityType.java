package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A kind of identity document. Travels in Intents ("identityType").
 */
public class IdentityType extends LLDataBase {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
