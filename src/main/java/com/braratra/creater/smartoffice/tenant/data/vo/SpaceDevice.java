package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A device of the space group; opening its url runs it (e.g. opens the door).
 */
public class SpaceDevice extends LLDataBase {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
