/*
 * Wraps an ArrayList of MeetingApptRooms. The getter returns the held list itself, so changes a
 * caller makes show up in this response.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MeetingApptRoomsResponse extends LLDataResponseBase {
    private ArrayList<MeetingApptRooms> result;

    public ArrayList<MeetingApptRooms> getResult() {
        return result;
    }

    public void setResult(ArrayList<MeetingApptRooms> result) {
        this.result = result;
    }
}
