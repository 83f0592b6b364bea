/*
 * Carries one service request as plain fields with getters on top of LLDataBase: who asked and who
 * provides it, where, the problem with its images, the amount to pay and three long timestamps.
 * Only the status and the comment flag have setters, so those two are the only fields code can
 * change after the object is filled.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * A service request. reqStatus: NEW, ACCEPTED, FINISHED, PAYED, CANCELLED; isComment "0" until
 * commented. Travels in Intents ("svcRequestObj").
 */
public class SvcRequestDetail extends LLDataBase {

    private long svcReqId;
    private String svcType;
    /**
     * Kept as a plain string; nothing here checks it against the listed values, so any other value
     * is stored as given.
     */
    private String reqStatus;
    private String isComment;
    private String spaceName;
    private String roomNo;
    /**
     * The requested span is held as two strings, unlike the creation, confirmation and finish
     * times below, which are longs.
     */
    private String startTime;
    private String endTime;
    private String problem;
    private String message;
    /**
     * The getter returns this same list, so changes made through it change the request.
     */
    private ArrayList<String> repairImages;
    private String requesterName;
    private String prvdName;
    private String prvdAvatar;
    private double payAmt;
    private long createTime;
    private long svcConfTime;
    private long finishTime;

    public long getSvcReqId() {
        return svcReqId;
    }

    public String getSvcType() {
        return svcType;
    }

    public String getReqStatus() {
        return reqStatus;
    }

    public void setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProblem() {
        return problem;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getRepairImages() {
        return repairImages;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getPrvdName() {
        return prvdName;
    }

    public String getPrvdAvatar() {
        return prvdAvatar;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getSvcConfTime() {
        return svcConfTime;
    }

    public long getFinishTime() {
        return finishTime;
    }
}
