package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * How the user heard of the work space; channelType "COMMUNITY" asks for a space as well.
 */
public class CampusChannel extends LLDataBase {

    private String campusChannelId;
    private String channelName;
    private String channelType;

    public String getCampusChannelId() {
        return campusChannelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelType() {
        return channelType;
    }
}
