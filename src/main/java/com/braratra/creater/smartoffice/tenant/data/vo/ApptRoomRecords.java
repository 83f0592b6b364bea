/*
 * Pairs one MeetingApptRooms entry with a list of MeetingAppts entries. Unlike the other holders
 * here, it extends no base class. Both fields are null until set, and the list is returned by
 * reference.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ApptRoomRecords {
    public MeetingApptRooms getMeetingRoom() {
        return meetingRoom;
    }

    public void setMeetingRoom(MeetingApptRooms meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public ArrayList<MeetingAppts> getMeetingAppts() {
        return meetingAppts;
    }

    public void setMeetingAppts(ArrayList<MeetingAppts> meetingAppts) {
        this.meetingAppts = meetingAppts;
    }

    private MeetingApptRooms meetingRoom;
    private ArrayList<MeetingAppts> meetingAppts;
}
