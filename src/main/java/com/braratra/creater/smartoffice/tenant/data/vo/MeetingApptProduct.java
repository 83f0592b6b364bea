/*
 * A product line on a booking: its name, a double price and an int count (num), all read through
 * getters only.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A product ordered with a meeting room.
 */
public class MeetingApptProduct extends LLDataBase {

    private String name;
    private double price;
    private int num;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }
}
