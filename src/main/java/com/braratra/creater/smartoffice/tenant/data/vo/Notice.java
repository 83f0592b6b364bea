/*
 * Holds a single content string, readable only through getContent.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class Notice extends LLDataBase {

    private String content;

    public String getContent() {
        return content;
    }
}
