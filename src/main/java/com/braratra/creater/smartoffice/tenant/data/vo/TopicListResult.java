/*
 * Holds one page of TopicContent items and a flag set on the last page; unlike the other page
 * classes, it carries no page index.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of topics.
 */
public class TopicListResult extends LLDataBase {

    private ArrayList<TopicContent> content;
    private boolean last;

    public ArrayList<TopicContent> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
