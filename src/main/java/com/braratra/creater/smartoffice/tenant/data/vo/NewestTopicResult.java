/*
 * Pairs a UserDynamic with a TopicListResult held in the page field, as one serializable value.
 * Either part is null until its setter runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class NewestTopicResult extends LLDataBase {
    private UserDynamic userDynamic;
    private TopicListResult page;

    public UserDynamic getUserDynamic() {
        return userDynamic;
    }

    public void setUserDynamic(UserDynamic userDynamic) {
        this.userDynamic = userDynamic;
    }

    public TopicListResult getPage() {
        return page;
    }

    public void setPage(TopicListResult page) {
        this.page = page;
    }
}
