/*
 * Wraps one MeetingApptSpacesResult, which carries the user and other space lists, and is null
 * until setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MeetingApptSpacesResponse extends LLDataResponseBase {

    private MeetingApptSpacesResult result;

    public MeetingApptSpacesResult getResult() {
        return result;
    }

    public void setResult(MeetingApptSpacesResult result) {
        this.result = result;
    }
}
