package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A community (space) the invoice can be picked up at. Travels in Intents ("clickItem").
 */
public class Community extends SpaceSelect {

    private String address;

    public String getAddress() {
        return address;
    }
}
