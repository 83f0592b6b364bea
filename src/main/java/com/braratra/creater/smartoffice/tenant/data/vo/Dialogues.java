/*
 * Mutable message record with a setter for every field. This lets a message be put together field
 * by field, and lets hasSend, which is not in the JSON, be marked on it. Strings are null when
 * never set, and numbers read 0.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * One private message. hasSend is not in the JSON: 1 marks a message written here that has not gone
 * out (PrivateMsgStore keeps it).
 */
public class Dialogues extends LLDataBase {

    /**
     * dialogueId is a long that reads 0 until it is set.
     */
    private long dialogueId;
    private String fromUserId;
    private String fromUserType;
    private String toUserId;
    private String message;
    private String messageType;
    /**
     * createTime is a long that reads 0 until it is set.
     */
    private long createTime;
    /**
     * hasSend reads 0 when never set, which is also the value for any message that did not come
     * through setHasSend(1). Only the value 1 carries the unsent mark.
     */
    private int hasSend;

    public long getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(long dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(String fromUserType) {
        this.fromUserType = fromUserType;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getHasSend() {
        return hasSend;
    }

    /**
     * Setting 1 marks the message as unsent, and setting 0 clears the mark again.
     */
    public void setHasSend(int hasSend) {
        this.hasSend = hasSend;
    }
}
