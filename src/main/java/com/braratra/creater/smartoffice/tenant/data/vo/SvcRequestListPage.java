/*
 * Holds one page of SvcRequestDetail results together with the page's index and a flag that is set
 * when it is the last page.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of service requests.
 */
public class SvcRequestListPage extends LLDataBase {

    private ArrayList<SvcRequestDetail> content;
    private int pageIndex;
    private boolean last;

    public ArrayList<SvcRequestDetail> getContent() {
        return content;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isLast() {
        return last;
    }
}
