package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The membership product offered for purchase, with its pictures per language and its introduction
 * page. Travels in Intents ("purchaseProduct").
 */
public class CampusProduct extends LLDataBase {

    private String campusProductId;
    private double price;
    private String imgUrl;
    private String enImgUrl;
    private String url;

    public String getCampusProductId() {
        return campusProductId;
    }

    public double getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getEnImgUrl() {
        return enImgUrl;
    }

    public String getUrl() {
        return url;
    }
}
