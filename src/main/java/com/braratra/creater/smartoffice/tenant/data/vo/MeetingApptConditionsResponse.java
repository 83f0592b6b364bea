/*
 * Wraps one MeetingApptConditions result, and getResult returns null until setResult has stored an
 * instance.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptConditionsResponse extends LLDataResponseBase {
    private MeetingApptConditions result;

    public MeetingApptConditions getResult() {
        return result;
    }

    public void setResult(MeetingApptConditions result) {
        this.result = result;
    }
}
