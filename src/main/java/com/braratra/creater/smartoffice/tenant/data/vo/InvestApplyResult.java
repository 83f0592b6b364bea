/*
 * Pairs an InvestApply list with a boolean last flag, read through isLast; neither field has a
 * setter.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

/**
 * One page of business applications.
 */
public class InvestApplyResult extends LLDataBase {

    private ArrayList<InvestApply> content;
    private boolean last;

    public ArrayList<InvestApply> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
