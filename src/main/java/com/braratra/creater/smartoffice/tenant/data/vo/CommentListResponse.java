/*
 * Response envelope whose result is a list of comments. The list can be read or replaced as a
 * whole through its accessors.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class CommentListResponse extends LLDataResponseBase {

    private ArrayList<CommentItem> result;

    public ArrayList<CommentItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<CommentItem> result) {
        this.result = result;
    }
}
