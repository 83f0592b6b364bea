/*
 * Read-only courier entry with a name, a phone number and an image URL. Each is a string and is
 * null when not set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A courier company offered at a space.
 */
public class Express extends LLDataBase {

    private String name;
    private String mobile;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
