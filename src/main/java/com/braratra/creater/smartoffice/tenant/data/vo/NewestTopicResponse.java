/*
 * Wraps a NewestTopicResult, which pairs a UserDynamic with a TopicListResult page, and is null
 * until set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class NewestTopicResponse extends LLDataResponseBase {
    private NewestTopicResult result;

    public NewestTopicResult getResult() {
        return result;
    }

    public void setResult(NewestTopicResult result) {
        this.result = result;
    }
}
