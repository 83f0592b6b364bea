package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * One pending member of an agreement, waiting to be accepted; itemId is the key the accept request
 * sends back.
 */
public class AagreementUnAccept extends LLDataBase {

    private String itemId;
    private String userName;
    private String userAvatar;
    private String mobile;

    public String getItemId() {
        return itemId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getMobile() {
        return mobile;
    }
}
