package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of the users who praised a topic.
 */
public class TopicPraisedUsersResult extends LLDataBase {

    private ArrayList<TopicPraisedUsers> content;
    private boolean last;

    public ArrayList<TopicPraisedUsers> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
