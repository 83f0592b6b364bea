package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A community whose topics the user reads. Travels in Intents ("spaceObj").
 */
public class RecommendedCommunity extends LLDataBase {

    private String communityId;
    private String name;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
