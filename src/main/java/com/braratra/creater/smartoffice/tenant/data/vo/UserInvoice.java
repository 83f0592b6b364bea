package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The user's invoice settings. headType "PERSONAL" or a company (companyName, companyDutyno);
 * communityPick "1" means it is picked up at communitySpaceId, else it is mailed to address.
 * Travels in Intents ("commonObj").
 */
public class UserInvoice extends LLDataBase {

    private String userId;
    private String headType;
    private String companyName;
    private String companyDutyno;
    private String communityPick;
    private String communitySpaceId;
    private String spaceName;
    private String address;
    private String userName;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getHeadType() {
        return headType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyDutyno() {
        return companyDutyno;
    }

    public String getCommunityPick() {
        return communityPick;
    }

    public String getCommunitySpaceId() {
        return communitySpaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }
}
