package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A space to choose. Travels in Intents ("clickItem").
 */
public class SpaceSelect extends LLDataBase {

    private String spaceId;
    private String name;

    public String getSpaceId() {
        return spaceId;
    }

    public String getName() {
        return name;
    }
}
