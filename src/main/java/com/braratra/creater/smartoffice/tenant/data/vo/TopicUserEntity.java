/*
 * Holds the id, type, name, avatar and company of the user who wrote a topic.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The author of a topic.
 */
public class TopicUserEntity extends LLDataBase {

    /**
     * A long here, while TopicComment and TopicPraisedUsers keep user ids as strings.
     */
    private long userId;
    private String userType;
    private String userName;
    private String userAvatar;
    private String companyName;

    public long getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getCompanyName() {
        return companyName;
    }
}
