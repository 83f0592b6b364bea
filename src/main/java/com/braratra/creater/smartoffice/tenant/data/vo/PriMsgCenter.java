/*
 * Holds the sender of the latest message (id, type, name, avatar), the receiver, the text and its
 * time, and the conversation ids. The sender fields, message, createTime, largestDialogueId and
 * msgNum have setters; dialogueId, toUserId and toUserType have getters only.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The last private message with one user, as listed in the message centre; msgNum is the count
 * unread. Travels in Intents ("priMsg"); PrivateMsgCenterDao keeps it.
 */
public class PriMsgCenter extends LLDataBase {

    /**
     * dialogueId is a long while largestDialogueId is a String, so comparing the two needs a
     * conversion first.
     */
    private long dialogueId;
    private String largestDialogueId;
    private String fromUserId;
    private String fromUserType;
    private String fromUserName;
    private String fromUserAvatar;
    private String toUserId;
    private String toUserType;
    private String message;
    /**
     * A primitive long, so a message time that was never set reads as 0.
     */
    private long createTime;
    /**
     * A plain int assigned whole by setMsgNum; nothing in this class increments it, so the caller
     * works out the new count before setting it.
     */
    private int msgNum;

    public long getDialogueId() {
        return dialogueId;
    }

    public String getLargestDialogueId() {
        return largestDialogueId;
    }

    public void setLargestDialogueId(String largestDialogueId) {
        this.largestDialogueId = largestDialogueId;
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

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserType() {
        return toUserType;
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

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
