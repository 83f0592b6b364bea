/*
 * Wraps one JoinEventsResult, which getResult returns and which is null until setResult assigns
 * it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class JoinEventsResponse extends LLDataResponseBase {
    private JoinEventsResult result;

    public JoinEventsResult getResult() {
        return result;
    }

    public void setResult(JoinEventsResult result) {
        this.result = result;
    }
}
