package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * News about the user's own topics: how many are unseen, and the avatar shown with them.
 */
public class UserDynamic extends LLDataBase {

    private int totalNum;
    private String avatar;

    public int getTotalNum() {
        return totalNum;
    }

    public String getAvatar() {
        return avatar;
    }
}
