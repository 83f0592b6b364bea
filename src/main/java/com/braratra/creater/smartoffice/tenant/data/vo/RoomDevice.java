package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A device of a rented room; opening its url runs it (e.g. opens the door).
 */
public class RoomDevice extends LLDataBase {

    private String url;

    public String getUrl() {
        return url;
    }
}
