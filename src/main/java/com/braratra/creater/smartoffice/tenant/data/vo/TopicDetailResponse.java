/*
 * Response wrapper whose result is a full TopicContent rather than a TopicDetail.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class TopicDetailResponse extends LLDataResponseBase {
    private TopicContent result;

    public TopicContent getResult() {
        return result;
    }

    public void setResult(TopicContent result) {
        this.result = result;
    }

}
