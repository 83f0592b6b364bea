/*
 * Keeps Spaces entries in two separate lists, userSpaces and otherSpaces. Each list is null until
 * set, and nothing here stops one space from appearing in both.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MeetingApptSpacesResult extends LLDataBase {
    private ArrayList<Spaces> userSpaces;
    private ArrayList<Spaces> otherSpaces;

    public ArrayList<Spaces> getUserSpaces() {
        return userSpaces;
    }

    public void setUserSpaces(ArrayList<Spaces> userSpaces) {
        this.userSpaces = userSpaces;
    }

    public ArrayList<Spaces> getOtherSpaces() {
        return otherSpaces;
    }

    public void setOtherSpaces(ArrayList<Spaces> otherSpaces) {
        this.otherSpaces = otherSpaces;
    }
}
