package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A space group as listed under a space type and in search results.
 */
public class HomeSpaceItem extends LLDataBase {

    private String spaceGroupId;
    private String spaceGroupName;
    private String name;
    private String address;
    private String avatar;
    private String image;
    private String url;

    public String getSpaceGroupId() {
        return spaceGroupId;
    }

    public void setSpaceGroupId(String spaceGroupId) {
        this.spaceGroupId = spaceGroupId;
    }

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
