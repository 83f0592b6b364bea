package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of the events the user joined.
 */
public class JoinEventsResult extends LLDataBase {

    private ArrayList<AvailableActivity> content;
    private boolean last;

    public ArrayList<AvailableActivity> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
