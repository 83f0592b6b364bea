package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The third-party account (WeChat or QQ) to bind to a mobile number, and the binding URL for its
 * platform. Built on the device; travels in Intents ("userData").
 */
public class PlatFormData extends LLDataBase {

    private String openId;
    private String nickName;
    private String headImgUrl;
    private String bindUrl;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }
}
