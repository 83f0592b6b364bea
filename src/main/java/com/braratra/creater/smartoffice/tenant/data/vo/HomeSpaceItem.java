package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A space as listed under a space type and in search results, with its own name and picture.
 */
public class HomeSpaceItem extends Spaces {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
