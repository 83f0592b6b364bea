/*
 * A mutable bean with a getter and a setter for each of its three string fields, so a company
 * introduction can be read or changed field by field. Each field is null until it is set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The business introduction of a tenant's company: its industry (businessName), text and picture.
 */
public class AgreementDesc extends LLDataBase {

    private String businessName;
    private String desc;
    private String avatar;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
