/*
 * Pairs an integer request id with an optional payload so a ResponseListener can tell which call a
 * result belongs to, and toString formats both for logging.
 */
package com.braratra.creater.smartoffice.tenant.io;

public class ApiRequest {
    private int requestId;
    private Object data;

    public ApiRequest(int requestId) {
        this.requestId = requestId;
    }

    public ApiRequest(int requestId, Object data) {
        this.requestId = requestId;
        this.data = data;
    }

    public int getRequestId() {
        return requestId;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "{requestID:" + requestId + ", data:" + data + "}";
    }
}
