/*
 * Holds one unseen item about the user's topics: who acted, their avatar, the comment text when
 * there is one, and the topic it concerns with its text and image.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * An unseen comment or praise on one of the user's topics; itemType "COMMENT" or a praise.
 */
public class UserUnViewNews extends LLDataBase {

    private String topicId;
    private String itemType;
    private String userName;
    private String avatar;
    private String comment;
    private String topicContent;
    private String topicAvatar;
    /**
     * The only numeric field; topicId, by contrast, is a string.
     */
    private long createTime;

    public String getTopicId() {
        return topicId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public String getTopicAvatar() {
        return topicAvatar;
    }

    public long getCreateTime() {
        return createTime;
    }
}
