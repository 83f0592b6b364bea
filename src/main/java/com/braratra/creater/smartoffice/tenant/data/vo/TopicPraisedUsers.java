/*
 * Holds the id, type, name and avatar of one user who praised a topic, all as strings, for a
 * TopicPraisedUsersResult page.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A user who praised a topic.
 */
public class TopicPraisedUsers extends LLDataBase {

    private String userId;
    private String userType;
    private String userName;
    private String userAvatar;

    public String getUserId() {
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
}
