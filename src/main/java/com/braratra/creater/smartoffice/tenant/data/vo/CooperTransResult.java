/*
 * Holds one page of cooperation requests. content is null and last is false when they are never
 * set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of the user's cooperation requests.
 */
public class CooperTransResult extends LLDataBase {

    private ArrayList<CooperTrans> content;
    private boolean last;

    public ArrayList<CooperTrans> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
