/*
 * Mutable cell for the booking time line: every field has a getter and a setter, and nothing here
 * checks that the hours and minutes agree with each other.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One hour of the booking time line, built on the device: the hour, the minutes it covers
 * ("00".."60") and the booked parts in it.
 */
public class MeetingApptsItem extends LLDataBase {

    private int startHour;
    private int endHour;
    /**
     * Minutes are Strings such as "00" or "60", so they must be parsed before any arithmetic; the
     * hours are plain ints.
     */
    private String startMinute;
    private String endMinute;
    /**
     * Holds the very list passed to setApptsRedItems, so later changes to that list show here; it
     * is null until set.
     */
    private ArrayList<MeetingApptsRedItem> apptsRedItems;

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public ArrayList<MeetingApptsRedItem> getApptsRedItems() {
        return apptsRedItems;
    }

    public void setApptsRedItems(ArrayList<MeetingApptsRedItem> apptsRedItems) {
        this.apptsRedItems = apptsRedItems;
    }
}
