package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A member of an agreement. group is not in the JSON: the screen that lists several agreements sets
 * it to the rooms of the member's agreement.
 */
public class AgreementUser extends LLDataBase {

    private long userId;
    private String name;
    private String mobile;
    private String group;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
