/*
 * Holds one comment on a topic: the commenter's id, name, avatar and company, the text, and, for
 * replies, the name of the person answered.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A comment on a topic; commentType "REPLY" answers replyerName.
 */
public class TopicComment extends LLDataBase {

    private String topicCommentId;
    /**
     * Kept as a string here, while TopicUserEntity keeps the user id as a long, so matching the
     * two needs a conversion.
     */
    private String userId;
    private String userName;
    private String userAvatar;
    private String companyName;
    private String commentContent;
    private String commentType;
    private String replyerName;

    public String getTopicCommentId() {
        return topicCommentId;
    }

    public String getUserId() {
        return userId;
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

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getReplyerName() {
        return replyerName;
    }
}
