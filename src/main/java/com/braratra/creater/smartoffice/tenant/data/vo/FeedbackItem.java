package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A message the user left for the space, as listed.
 */
public class FeedbackItem extends FeedbackDetail {

    private String feedBackId;

    public String getFeedBackId() {
        return feedBackId;
    }
}
