/*
 * Read-only partner resource record that holds contact details, a map position and display tags,
 * read through getters.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * A cooperation resource (a service offered by a partner). resType "2" shows the operator's badge.
 */
public class CooperResources extends LLDataBase {

    private String cooperResId;
    private String name;
    private String slogan;
    private String thumb;
    private String url;
    private String mobile;
    private String email;
    /**
     * lat and lon read 0.0 when never set, and 0.0 is itself a valid point, so a missing position
     * cannot be told apart from a real one at 0,0.
     */
    private double lat;
    private double lon;
    /**
     * resType is a String, so it is compared as text, such as "2", and not as a number.
     */
    private String resType;
    /**
     * tagNameArr is null when never set.
     */
    private ArrayList<String> tagNameArr;

    public String getCooperResId() {
        return cooperResId;
    }

    public String getName() {
        return name;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getResType() {
        return resType;
    }

    public ArrayList<String> getTagNameArr() {
        return tagNameArr;
    }
}
