package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A time span a service can be asked for.
 */
public class SvcRequestTimeDuration extends LLDataBase {

    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
