/*
 * Wraps one AppointmentCampusDetail as the result carried by a response built on
 * LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class AppointmentCampusDetailResponse extends LLDataResponseBase {

    public AppointmentCampusDetail getResult() {
        return result;
    }

    public void setResult(AppointmentCampusDetail result) {
        this.result = result;
    }

    private AppointmentCampusDetail result;
}
