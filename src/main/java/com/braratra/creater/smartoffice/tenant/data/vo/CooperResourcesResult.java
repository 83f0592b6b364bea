/*
 * Holds one page of cooperation resources. last reads false when never set, so a missing flag
 * looks as if more pages follow.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of cooperation resources.
 */
public class CooperResourcesResult extends LLDataBase {

    private ArrayList<CooperResources> content;
    private boolean last;

    public ArrayList<CooperResources> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
