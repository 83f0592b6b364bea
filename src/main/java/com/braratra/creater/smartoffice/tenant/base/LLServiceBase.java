/*
 * Base Service that owns an ApiClient built with itself as the TaskHost, and gives out the
 * response and progress listener objects the client uses to report back. Subclasses send requests
 * through getRequestHandler and override onRequestSuccess, onRequestProgress and onRequestError
 * for their own request ids. The base error path calls the onRequestErrorMsg hook, then logs.
 * onBind returns null, so the service is only started, never bound.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.braratra.creater.smartoffice.tenant.io.ApiClient;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.ErrorMessages;
import com.braratra.creater.smartoffice.tenant.io.FileDownloadTask;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;
import com.braratra.creater.smartoffice.tenant.io.TaskHost;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

public class LLServiceBase extends Service implements TaskHost {

    /**
     * Private and created with the service itself, so each service instance has one client.
     * Subclasses reach it only through getRequestHandler.
     */
    private final ApiClient requestHandler = new ApiClient(this);

    public ApiClient getRequestHandler() {
        return requestHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void onRequestSuccess(ApiRequest request, String responseText) {
    }

    protected void onRequestErrorMsg(ApiRequest request, String errorCode, String errorMsg) {
    }

    @Deprecated
    protected void onRequestFailedDeprecated(ApiRequest request, String errorCode) {
        // Turns the code into a message with ErrorMessages and routes it through onRequestError
        // with a null result.
        onRequestError(request, errorCode, ErrorMessages.getErrorMessage(this,
                        errorCode),
                null);
    }

    protected void onRequestError(ApiRequest request, String errorCode, final String errorMessage,
                                  String errorResult) {
        // A subclass overriding onRequestError must call super to keep this hook and the logging,
        // as LLDownloadService does.
        onRequestErrorMsg(request, errorCode, errorMessage);
        Logger.verbose("requestID :" + request + " errorCode:" + errorCode + "  errorMsg:" +
                errorMessage + "  " +
                "errorResult:" + errorResult);
    }

    protected void onRequestProgress(ApiRequest request, int progress) {

    }

    protected ResponseListener requestCallback = new ServiceRequestCallback(this);
    protected FileDownloadTask.ProgressListener requestListener = new ServiceProgressCallback(this);

    @Override
    public ResponseListener getResponseListener() {
        return requestCallback;
    }

    @Override
    public FileDownloadTask.ProgressListener getProgressListener() {
        return requestListener;
    }

    public void showToast(String message) {
        // Uses the service as context, so the toast can be shown without any activity.
        Toast.makeText(this, message, Toast
                .LENGTH_SHORT).show();
    }


}
