/*
 * Mutable message record: id, title, body and creation time each have a getter and a setter.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A system message. hasRead is not in the JSON: SystemMsgStore keeps it.
 */
public class MessageDetail extends LLDataBase {

    /**
     * messageId and createTime are primitive longs, so an unset value reads as 0 rather than null.
     */
    private long messageId;
    private String title;
    private String message;
    private long createTime;
    /**
     * An int flag written through setHasRead; it stays 0 until that setter assigns it.
     */
    private int hasRead;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }
}
