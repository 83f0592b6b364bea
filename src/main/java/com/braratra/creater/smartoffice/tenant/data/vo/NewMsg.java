package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * Unread counts: pnum private messages, unum system messages.
 */
public class NewMsg extends LLDataBase {

    private int pnum;
    private int unum;

    public int getPnum() {
        return pnum;
    }

    public int getUnum() {
        return unum;
    }
}
