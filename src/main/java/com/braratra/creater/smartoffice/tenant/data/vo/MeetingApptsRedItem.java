/*
 * Holds start and end red minutes, an end gray minute and an appointment status string, plus a
 * reference to an Android View. It is not Serializable.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import android.view.View;

public class MeetingApptsRedItem  {
    private int startRedMinute;
    private int endRedMinute;
    private String apptStatus;
    private int endGrayMinute;
    /**
     * Holds the View by strong reference, so while this object is reachable, the view and the
     * Context it holds stay reachable too.
     */
    private View holdView;

    public int getStartRedMinute() {
        return startRedMinute;
    }

    public void setStartRedMinute(int startRedMinute) {
        this.startRedMinute = startRedMinute;
    }

    public int getEndRedMinute() {
        return endRedMinute;
    }

    public void setEndRedMinute(int endRedMinute) {
        this.endRedMinute = endRedMinute;
    }

    public String getApptStatus() {
        return apptStatus;
    }

    public void setApptStatus(String apptStatus) {
        this.apptStatus = apptStatus;
    }

    public int getEndGrayMinute() {
        return endGrayMinute;
    }

    public void setEndGrayMinute(int endGrayMinute) {
        this.endGrayMinute = endGrayMinute;
    }
    public void setHoldView( View holdView ) {
        this.holdView = holdView;
    }

    public View getHoldView(  ) {
        return holdView;
    }
}
