/*
 * Wraps a single MeetingCount result, which is null until setResult stores it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingCountResponse extends LLDataResponseBase {
    private MeetingCount result;

    public MeetingCount getResult() {
        return result;
    }

    public void setResult(MeetingCount result) {
        this.result = result;
    }
}
