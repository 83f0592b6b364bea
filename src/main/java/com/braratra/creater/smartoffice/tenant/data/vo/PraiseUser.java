/*
 * Holds one praising user's id and avatar as strings and is serializable through LLDataBase. The
 * getters return null until the matching setters run.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class PraiseUser extends LLDataBase {
    private String praiseUserId;
    private String praiseUserAvatar;

    public String getPraiseUserAvatar() {
        return praiseUserAvatar;
    }

    public void setPraiseUserAvatar(String praiseUserAvatar) {
        this.praiseUserAvatar = praiseUserAvatar;
    }

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }
}
