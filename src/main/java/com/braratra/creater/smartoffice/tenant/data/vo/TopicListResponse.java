/*
 * Response wrapper whose result is one TopicListResult, null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class TopicListResponse extends LLDataResponseBase {
    private TopicListResult result;

    public TopicListResult getResult() {
        return result;
    }

    public void setResult(TopicListResult result) {
        this.result = result;
    }
}
