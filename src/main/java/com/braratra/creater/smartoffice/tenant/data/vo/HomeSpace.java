/*
 * A space's name, avatar and type, kept in private fields with getters only, so callers can read
 * but not set them.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class HomeSpace extends LLDataBase {

    private String homeSpaceName;
    private String avatar;
    private String spaceType;

    public String getHomeSpaceName() {
        return homeSpaceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSpaceType() {
        return spaceType;
    }
}
