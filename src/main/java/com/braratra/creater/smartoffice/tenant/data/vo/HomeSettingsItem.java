package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * A module of the home page (id 1 common functions, 2 wisdom, 3 requests) with its entries.
 */
public class HomeSettingsItem extends LLDataBase {

    private int id;
    private String tagName;
    private String status;
    private ArrayList<HomeTagItem> tagList;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<HomeTagItem> getTagList() {
        return tagList;
    }
}
