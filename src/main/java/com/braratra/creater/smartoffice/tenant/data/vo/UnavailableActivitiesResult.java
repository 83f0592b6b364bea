package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of events.
 */
public class UnavailableActivitiesResult extends LLDataBase {

    private ArrayList<AvailableActivity> content;
    private boolean last;

    public ArrayList<AvailableActivity> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
