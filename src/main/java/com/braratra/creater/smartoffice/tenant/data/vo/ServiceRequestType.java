package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A kind of service request; type "REPAIR" asks for the repair details. Travels in Intents
 * ("serviceRequestType").
 */
public class ServiceRequestType extends LLDataBase {

    private long svcId;
    private String svcName;
    private String type;

    public long getSvcId() {
        return svcId;
    }

    public String getSvcName() {
        return svcName;
    }

    public String getType() {
        return type;
    }
}
