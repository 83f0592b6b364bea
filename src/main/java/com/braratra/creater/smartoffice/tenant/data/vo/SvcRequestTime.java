/*
 * Groups a list of SvcRequestTimeDuration entries with a current-time value and a list of day
 * strings, and reads and writes each one only through plain accessors.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SvcRequestTime extends LLDataBase {
    private ArrayList<SvcRequestTimeDuration> svcTimes;
    /**
     * Primitive long, so it reads 0 rather than null when it was never set; nothing in this class
     * fixes its unit.
     */
    private long curTime;
    private ArrayList<String> days;

    public ArrayList<SvcRequestTimeDuration> getSvcTimes() {
        return svcTimes;
    }

    public void setSvcTimes(ArrayList<SvcRequestTimeDuration> svcTimes) {
        this.svcTimes = svcTimes;
    }

    public long getCurTime() {
        return curTime;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public ArrayList<String> getDays() {
        return days;
    }

    public void setDays(ArrayList<String> days) {
        this.days = days;
    }
}
