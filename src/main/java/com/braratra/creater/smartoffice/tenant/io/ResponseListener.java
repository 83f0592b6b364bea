/*
 * Callback for finished calls; the ApiRequest tells the listener which call ended.
 */
package com.braratra.creater.smartoffice.tenant.io;

public interface ResponseListener {
    public void onSuccess(ApiRequest request, String message);

    public void onFailure(ApiRequest request, String errorCode, String message);
}
