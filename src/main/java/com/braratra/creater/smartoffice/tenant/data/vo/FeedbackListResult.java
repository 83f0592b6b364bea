/*
 * Holds one page of FeedbackItem entries, each of which adds its id to the message and reply
 * fields of FeedbackDetail. last marks the final page.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of the user's messages.
 */
public class FeedbackListResult extends LLDataBase {

    private ArrayList<FeedbackItem> content;
    private boolean last;

    public ArrayList<FeedbackItem> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
