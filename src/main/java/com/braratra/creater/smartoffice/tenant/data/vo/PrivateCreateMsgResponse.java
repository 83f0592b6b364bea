/*
 * Wraps a single Dialogues result, which is null until setResult stores one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class PrivateCreateMsgResponse extends LLDataResponseBase {
    /**
     * 创建私聊消息返回参数
     */
    private Dialogues result;

    public Dialogues getResult ( ) {
        return result;
    }

    public void setResult ( Dialogues result ) {
        this.result = result;
    }

}
