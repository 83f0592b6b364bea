/*
 * Read-only record of an event's publisher, with an id, a user type and an avatar. All are strings
 * and are null when not set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The user who published an event.
 */
public class EventSponsor extends LLDataBase {

    private String userId;
    private String userType;
    private String userAvatar;

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
