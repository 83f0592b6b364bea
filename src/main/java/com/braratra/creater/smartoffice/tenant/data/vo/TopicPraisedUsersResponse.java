/*
 * Response wrapper whose result is a TopicPraisedUsersResult, stored and returned by the same
 * reference.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class TopicPraisedUsersResponse extends LLDataResponseBase {
    private TopicPraisedUsersResult result;

    public TopicPraisedUsersResult getResult() {
        return result;
    }

    public void setResult(TopicPraisedUsersResult result) {
        this.result = result;
    }

}
