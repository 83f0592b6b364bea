/*
 * Wraps one AppointmentMeeingDetail as the result carried by a response built on
 * LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class AppointmentMeetingDetailResponse extends LLDataResponseBase {

    public AppointmentMeeingDetail getResult() {
        return result;
    }

    public void setResult(AppointmentMeeingDetail result) {
        this.result = result;
    }

    private AppointmentMeeingDetail result;
}
