/*
 * Holds one page of member cards. last is true on the final page, and content is null when it is
 * never set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of member cards.
 */
public class CardsListResult extends LLDataBase {

    private ArrayList<MemberCard> content;
    private boolean last;

    public ArrayList<MemberCard> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
