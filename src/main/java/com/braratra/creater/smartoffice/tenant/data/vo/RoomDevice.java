package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A device of a rented room; opening its url runs it (e.g. opens the door).
 */
public class RoomDevice extends LLDataBase {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
