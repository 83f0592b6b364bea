/*
 * Wraps one MeetingApptRenewParams result, and getResult yields null until setResult has been
 * called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptRenewParamsResponse extends LLDataResponseBase {
    private MeetingApptRenewParams result;

    public MeetingApptRenewParams getResult() {
        return result;
    }

    public void setResult(MeetingApptRenewParams result) {
        this.result = result;
    }
}
