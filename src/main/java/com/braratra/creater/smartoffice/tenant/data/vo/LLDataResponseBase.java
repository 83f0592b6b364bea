package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * Base of every response: code is "000000" on success (the tasks in io/ read it from the JSON
 * before the body is parsed here), message is the text shown to the user. Each subclass carries
 * its own result.
 */
public class LLDataResponseBase extends LLDataBase {

    private String code;
    private String message;

    public String getMessage() {
        return message;
    }
}
