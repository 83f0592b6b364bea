/*
 * Wraps a MeetingApptFee result, which is null until setResult stores one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptFeeResponse extends LLDataResponseBase {
    private MeetingApptFee result;

    public MeetingApptFee getResult() {
        return result;
    }

    public void setResult(MeetingApptFee result) {
        this.result = result;
    }
}
