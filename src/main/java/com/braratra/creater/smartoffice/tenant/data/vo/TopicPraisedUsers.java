package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A user who praised a topic.
 */
public class TopicPraisedUsers extends LLDataBase {

    private String userId;
    private String userType;

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
