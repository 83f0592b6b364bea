/*
 * Bundles a list of SpaceAgreement entries with the MeetingApptRenew and MeetingApptFee data. Each
 * part is null until its setter runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class MeetingApptRenewParams extends LLDataResponseBase {
    private ArrayList<SpaceAgreement> agreementTime;//会议室展示
    /**
     * The setters store references as given, so the renew and fee objects are shared with whoever
     * passed them in.
     */
    private MeetingApptRenew renew;
    private MeetingApptFee meetingApptFee;

    public ArrayList<SpaceAgreement> getAgreementTime() {
        return agreementTime;
    }

    public void setAgreementTime(ArrayList<SpaceAgreement> agreementTime) {
        this.agreementTime = agreementTime;
    }

    public MeetingApptRenew getRenew() {
        return renew;
    }

    public void setRenew(MeetingApptRenew renew) {
        this.renew = renew;
    }

    public MeetingApptFee getMeetingApptFee() {
        return meetingApptFee;
    }

    public void setMeetingApptFee(MeetingApptFee meetingApptFee) {
        this.meetingApptFee = meetingApptFee;
    }
}
