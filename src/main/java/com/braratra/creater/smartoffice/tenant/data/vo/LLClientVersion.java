package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The newest client version: show is true when it is newer than the running one, updateType
 * tells whether the update may be put off. Travels in Intents ("newVersionInfo").
 */
public class LLClientVersion extends LLDataBase {

    public static final String TYPE_UPDATE_NONE = "NONE";
    public static final String TYPE_UPDATE_FORCE_UPDATE = "FORCE_UPDATE";

    private boolean show;
    private String name;
    private String content;
    private String url;
    private String updateType;

    public boolean isShow() {
        return show;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateType() {
        return updateType;
    }
}
