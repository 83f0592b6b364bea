/*
 * Groups nine meeting appointment settings, six ints and three strings, as a serializable value
 * with a getter and setter per field. No setter checks its input, so any range or format rule is
 * left to the code that fills or reads it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptConditions extends LLDataBase {
    /**
     * Primitive int fields read 0 when never set, and that cannot be told apart from a real zero.
     */
    private int advanceTime;
    /**
     * The date and hour bounds are kept as raw strings, so parsing and comparing them falls to
     * whoever reads them.
     */
    private String startDate;
    private String startHour;
    private String endHour;
    private int renewTime;
    private int timeDur;
    private int datePeriod;
    /**
     * No bound is enforced here, and the value is stored as given, negative values included.
     */
    private int meetingMaxParticipateCount;
    private int timeGap;


    public int getTimeGap() {
        return timeGap;
    }

    public void setTimeGap(int timeGap) {
        this.timeGap = timeGap;
    }

    public int getMeetingMaxParticipateCount() {
        return meetingMaxParticipateCount;
    }

    public void setMeetingMaxParticipateCount(int meetingMaxParticipateCount) {
        this.meetingMaxParticipateCount = meetingMaxParticipateCount;
    }

    public int getDatePeriod() {
        return datePeriod;
    }

    public void setDatePeriod(int datePeriod) {
        this.datePeriod = datePeriod;
    }

    public int getTimeDur() {
        return timeDur;
    }

    public void setTimeDur(int timeDur) {
        this.timeDur = timeDur;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public int getRenewTime() {
        return renewTime;
    }

    public void setRenewTime(int renewTime) {
        this.renewTime = renewTime;
    }
}
