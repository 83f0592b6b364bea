/*
 * Read-only comment record read through getters. Its strings are null when never set, and
 * createTime is a long that reads 0.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A comment on a space; commentLevel is "COMMENT" or "REPLY" (then replyUserName names the one
 * replied to).
 */
public class CommentItem extends LLDataBase {

    private String spaceCommentId;
    /**
     * userId is a String here, while AgreementUser keeps its userId as a long.
     */
    private String userId;
    private String userName;
    private String userAvatar;
    private String content;
    private String commentLevel;
    /**
     * For a plain "COMMENT" this may be null.
     */
    private String replyUserName;
    private long createTime;

    public String getSpaceCommentId() {
        return spaceCommentId;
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

    public String getContent() {
        return content;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
