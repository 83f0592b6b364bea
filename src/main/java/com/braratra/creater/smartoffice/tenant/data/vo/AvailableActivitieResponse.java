/*
 * Wraps a single AvailableActivity, whereas AvailableActivitiesResponse carries a list of them.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class AvailableActivitieResponse extends LLDataResponseBase {
    private AvailableActivity result;

    public AvailableActivity getResult() {
        return result;
    }

    public void setResult(AvailableActivity result) {
        this.result = result;
    }
}
