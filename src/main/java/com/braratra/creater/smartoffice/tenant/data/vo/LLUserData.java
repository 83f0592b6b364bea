/*
 * Mutable holder for the account's identity, tokens, profile, community and membership data. Most
 * fields have setters, but userType, loginToken, isSync, isMerchant, agreementRoleType, qrcode,
 * cardNo, vipLevel and vipExpireDate have getters only, so code outside the class can edit the
 * profile but cannot change those values.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The logged-in user, as login returns it. LLUserDataEngine keeps it and stores part of it in the
 * preferences; it travels in a Bundle ("userDataObj"). The is* and status fields are "1" or "0".
 */
public class LLUserData extends LLDataBase {

    private String userId;
    private String userType;
    private String roleType;
    /**
     * No setter exists for the login token, unlike pushToken below, so it can only be read here.
     */
    private String loginToken;
    /**
     * The push token can be replaced through setPushToken without touching loginToken.
     */
    private String pushToken;
    private String account;
    private String userName;
    private String avatar;
    private String sex;
    private String defaultLanguage;
    private String acceptStatus;
    /**
     * The is* flags are Strings, so tests must use equals on "1"; == would compare references, not
     * text.
     */
    private String isHavePwd;
    private String isComplete;
    private String isSync;
    private String isKeeper;
    private String isArrear;
    private String isMerchant;
    private String agreementRoleType;
    /**
     * communityId and communityName have separate setters; setting one leaves the other unchanged,
     * so switching community means calling both.
     */
    private String communityId;
    private String communityName;
    private String qrcode;
    private String cardNo;
    private String vipLevel;
    private String vipCardType;
    /**
     * A primitive long, so a missing expiry reads as 0 rather than null.
     */
    private long vipExpireDate;

    public String getUserId() {
        return userId;
    }

    /**
     * Replaces the id alone; tokens and every other field keep their values.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getRoleType() {
        return roleType;
    }

    /**
     * Changes roleType only; agreementRoleType is a separate field with no setter.
     */
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public String getIsHavePwd() {
        return isHavePwd;
    }

    /**
     * Takes the same "1" or "0" string the getter returns; no conversion happens.
     */
    public void setIsHavePwd(String isHavePwd) {
        this.isHavePwd = isHavePwd;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getIsSync() {
        return isSync;
    }

    public String getIsKeeper() {
        return isKeeper;
    }

    public void setIsKeeper(String isKeeper) {
        this.isKeeper = isKeeper;
    }

    public String getIsArrear() {
        return isArrear;
    }

    public void setIsArrear(String isArrear) {
        this.isArrear = isArrear;
    }

    public String getIsMerchant() {
        return isMerchant;
    }

    public String getAgreementRoleType() {
        return agreementRoleType;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipCardType() {
        return vipCardType;
    }

    /**
     * The card type is the only membership field with a setter; vipLevel, cardNo and vipExpireDate
     * stay read-only here.
     */
    public void setVipCardType(String vipCardType) {
        this.vipCardType = vipCardType;
    }

    public long getVipExpireDate() {
        return vipExpireDate;
    }
}
