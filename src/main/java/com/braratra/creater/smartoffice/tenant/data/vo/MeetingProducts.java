package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A product that can be ordered with a meeting room. productNum and bSelected are what the user
 * picks on the device.
 */
public class MeetingProducts extends LLDataBase {

    private String productId;
    private String name;
    private double price;
    private int productNum;
    private boolean bSelected;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public boolean isbSelected() {
        return bSelected;
    }

    public void setbSelected(boolean bSelected) {
        this.bSelected = bSelected;
    }
}
