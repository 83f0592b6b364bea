/*
 * Response envelope that carries a single CommentResult as its result, which can be read or
 * replaced.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CommentResponse extends LLDataResponseBase {

    private CommentResult result;

    public CommentResult getResult() {
        return result;
    }

    public void setResult(CommentResult result) {
        this.result = result;
    }
}
