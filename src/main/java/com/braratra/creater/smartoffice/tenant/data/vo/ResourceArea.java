package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * An area resources and policies are filtered by. position is its place in the list, set on the
 * device.
 */
public class ResourceArea extends LLDataBase {

    private String areaId;
    private String areaName;
    private int position;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
