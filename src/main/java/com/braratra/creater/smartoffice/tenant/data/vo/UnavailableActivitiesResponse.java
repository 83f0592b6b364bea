/*
 * Response wrapper whose single result field holds an UnavailableActivitiesResult, which stays
 * null until it is set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * 失效活动返回
 *
 */
public class UnavailableActivitiesResponse extends LLDataResponseBase {

    private UnavailableActivitiesResult result;

    public UnavailableActivitiesResult getResult() {
        return result;
    }

    public void setResult(UnavailableActivitiesResult result) {
        this.result = result;
    }
}
