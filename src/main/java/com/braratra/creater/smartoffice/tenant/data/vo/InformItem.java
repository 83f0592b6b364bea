/*
 * Holds an inform item's id and display name as strings and is serializable through LLDataBase. It
 * also declares three string constants for the event, topic and space refer types.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class InformItem extends LLDataBase {
    public static final String REFER_TYPE_EVENT = "event";
    public static final String REFER_TYPE_TOPIC = "topic";
    public static final String REFER_TYPE_SPACE = "space";

    private String informItemId;
    private String name;

    public String getInformItemId() {
        return informItemId;
    }

    public void setInformItemId(String informItemId) {
        this.informItemId = informItemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
