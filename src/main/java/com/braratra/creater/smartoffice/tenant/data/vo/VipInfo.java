/*
 * Holds the member card, with its number and a long expiry, and the member's personal, identity,
 * company, tax and bank details, plus the business they run. Every field is read through a getter;
 * only businessId and businessName have setters, so those are the only fields code can change once
 * the object is filled.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The member data of the user, as filled in when becoming a member.
 */
public class VipInfo extends LLDataBase {

    private String cardNo;
    /**
     * The only numeric field; every other value, including identityType and its display name
     * identityTypeName, is kept as a string.
     */
    private long expireDate;
    /**
     * realName and mobile are the member's own; companyMobile below belongs to the company.
     */
    private String realName;
    private String sex;
    private String userAvatar;
    private String mobile;
    private String email;
    private String position;
    private String identityType;
    private String identityTypeName;
    private String identityId;
    private String companyName;
    private String companyType;
    private String companyAddress;
    private String companyMobile;
    private String dutyNo;
    private String bankName;
    private String bankAccount;
    /**
     * The business id and name can be replaced through the setters below, while its description
     * and avatar stay as loaded.
     */
    private String businessId;
    private String businessName;
    private String businessDesc;
    private String businessAvatar;

    public String getCardNo() {
        return cardNo;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPosition() {
        return position;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }

    public String getDutyNo() {
        return dutyNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessDesc() {
        return businessDesc;
    }

    public String getBusinessAvatar() {
        return businessAvatar;
    }
}
