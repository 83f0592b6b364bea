package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The user's work-seat use that is not paid yet; isArrear is "1" while such a bill is open.
 * totalFreeTime is the free time (minutes) the user has in all.
 */
public class CampusArrearInfo extends AppointmentCampusDetail {

    private String isArrear;
    private int totalFreeTime;

    public String getIsArrear() {
        return isArrear;
    }

    public int getTotalFreeTime() {
        return totalFreeTime;
    }
}
