/*
 * All four fields are private Strings with getters only, so code outside the class cannot change
 * what a page shares.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * What a page shares: title, text, link and picture.
 */
public class ShareContent extends LLDataBase {

    private String title;
    private String desc;
    private String url;
    private String imgThumb;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImgThumb() {
        return imgThumb;
    }
}
