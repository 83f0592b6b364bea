/*
 * Wraps one AppointmentVenueDetail as the result carried by a response built on
 * LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class AppointmentVenueDetailResponse extends LLDataResponseBase {

    public AppointmentVenueDetail getResult() {
        return result;
    }

    public void setResult(AppointmentVenueDetail result) {
        this.result = result;
    }

    private AppointmentVenueDetail result;
}
