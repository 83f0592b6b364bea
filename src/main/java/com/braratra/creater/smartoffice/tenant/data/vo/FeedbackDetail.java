package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A message the user left for the space, and the reply (times in milliseconds).
 */
public class FeedbackDetail extends LLDataBase {

    private String messageContent;
    private long createTime;
    private String replyContent;
    private long replyTime;

    public String getMessageContent() {
        return messageContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public long getReplyTime() {
        return replyTime;
    }
}
