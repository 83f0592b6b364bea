/*
 * Holds one page of BalanceTrans items together with the page's index and a flag that is set when
 * it is the last page.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of balance transactions.
 */
public class TransPage extends LLDataBase {

    private ArrayList<BalanceTrans> content;
    private int pageIndex;
    private boolean last;

    public ArrayList<BalanceTrans> getContent() {
        return content;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isLast() {
        return last;
    }
}
