/*
 * Pairs a numeric rentRoomId with its roomNo string for one unit.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class SvcUnit extends LLDataBase {
    /**
     * Primitive long, so an id that was never set reads as 0, not null.
     */
    private long rentRoomId;
    private String roomNo;

    public long getRentRoomId() {
        return rentRoomId;
    }

    public void setRentRoomId(long rentRoomId) {
        this.rentRoomId = rentRoomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
