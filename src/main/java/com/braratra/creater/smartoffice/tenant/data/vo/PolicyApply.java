/*
 * Read-only list entry: policy name, type code, handling status and record time, each through a
 * getter.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A policy application; policyType "1" personal, else company; dealStatus "1" handled.
 */
public class PolicyApply extends LLDataBase {

    private String policyName;
    /**
     * policyType and dealStatus are Strings, so tests must use equals on "1"; == compares
     * references.
     */
    private String policyType;
    private String dealStatus;
    private long recordTime;

    public String getPolicyName() {
        return policyName;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public long getRecordTime() {
        return recordTime;
    }
}
