/*
 * Mutable broadcast message: id, text and creation time each have a getter and a setter, while
 * hasRead is written through setHasRead.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A public (broadcast) message. hasRead is not in the JSON: PublicMsgStore keeps it.
 */
public class PublicMsg extends LLDataBase {

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long publicMessageId;
    private String msgContent;
    private long createTime;
    /**
     * An int that stays 0 until setHasRead assigns it.
     */
    private int hasRead;

    public long getPublicMessageId() {
        return publicMessageId;
    }

    public void setPublicMessageId(long publicMessageId) {
        this.publicMessageId = publicMessageId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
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
