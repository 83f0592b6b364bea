/*
 * Holds an LLUserData user record and an isExist string flag; unlike most classes here, it extends
 * no base class.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class UserBindingData {

    /**
     * A String constant, so compare it with equals rather than ==.
     */
    public static final String STATUS_IS_BINDED = "1";
    private LLUserData userInfo;
    private String isExist;

    public LLUserData getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LLUserData userInfo) {
        this.userInfo = userInfo;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }
}
