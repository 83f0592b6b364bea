package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A device of the space group; opening its url runs it (e.g. opens the door).
 */
public class SpaceDevice extends LLDataBase {

    private String url;

    public String getUrl() {
        return url;
    }
}
