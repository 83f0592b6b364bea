package com.braratra.creater.smartoffice.tenant.data.vo;

public class FeedbackItem extends LLDataBase {

    private String feedBackId;
    private String messageContent;
    private long createTime;
    private String replyContent;
    private long replyTime;

    public String getFeedBackId() {
        return feedBackId;
    }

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
