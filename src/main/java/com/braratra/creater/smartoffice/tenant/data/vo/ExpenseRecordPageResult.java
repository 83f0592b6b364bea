/*
 * Holds one page of expense records. content is null when never set, and last stays false unless
 * the page sets it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of expense records.
 */
public class ExpenseRecordPageResult extends LLDataBase {

    private ArrayList<ExpenseRecord> content;
    private boolean last;

    public ArrayList<ExpenseRecord> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
