/*
 * Holds one page of product-use records, together with its page number and a last flag that tells
 * the caller whether more pages remain.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of the product-use records.
 */
public class CampusProductTransResult extends LLDataBase {

    /**
     * content is null when never set.
     */
    private ArrayList<CampusProductTrans> content;
    private int pageIndex;
    private boolean last;

    public ArrayList<CampusProductTrans> getContent() {
        return content;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isLast() {
        return last;
    }
}
