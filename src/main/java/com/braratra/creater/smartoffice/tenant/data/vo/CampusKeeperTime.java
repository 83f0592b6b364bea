package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The running work-seat use (its timer), with the phone number of the space's service.
 */
public class CampusKeeperTime extends AppointmentCampusDetail {

    private String serverMobile;

    public String getServerMobile() {
        return serverMobile;
    }
}
