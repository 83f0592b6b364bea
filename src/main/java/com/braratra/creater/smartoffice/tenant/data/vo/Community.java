package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A community (space) the invoice can be picked up at. Travels in Intents ("clickItem").
 */
public class Community extends LLDataBase {

    private String spaceId;
    private String name;
    private String address;

    public String getSpaceId() {
        return spaceId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
