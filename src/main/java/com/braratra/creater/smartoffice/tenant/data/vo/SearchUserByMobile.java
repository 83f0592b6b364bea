package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The user found by a mobile number; userId 0 when none.
 */
public class SearchUserByMobile extends LLDataBase {

    private long userId;
    private String userName;
    private String avatar;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
