package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A space group the user has a place in. Travels in Intents ("spaceObj").
 */
public class SpaceInfo extends LLDataBase {

    private long spaceGroupId;
    private String spaceGroupName;
    private String address;

    public long getSpaceGroupId() {
        return spaceGroupId;
    }

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public String getAddress() {
        return address;
    }
}
