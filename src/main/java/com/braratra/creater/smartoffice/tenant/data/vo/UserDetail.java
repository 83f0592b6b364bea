/*
 * Holds another user's name, avatar, position, space and company, plus two nested objects: the
 * AgreementDesc with the company introduction and one TopicContent.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * Another user's profile, with their company introduction and latest topic.
 */
public class UserDetail extends LLDataBase {

    private String userName;
    private String userAvatar;
    private String position;
    private String spaceName;
    private String companyName;
    /**
     * Both nested objects are returned by their getters as stored, without copying, so they share
     * state with this profile.
     */
    private AgreementDesc agreementDesc;
    private TopicContent topicItem;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getPosition() {
        return position;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public AgreementDesc getAgreementDesc() {
        return agreementDesc;
    }

    public TopicContent getTopicItem() {
        return topicItem;
    }
}
