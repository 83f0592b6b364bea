/*
 * Runs a multipart upload through MediaUtils.uploadMultipart and reports the outcome to a
 * ResponseListener in two stages. fetch records the transport result in a Bundle: code "000000"
 * with the response text, or "10001" when the upload returned null. handleResult then parses that
 * text as JSON and succeeds only when the JSON's own "code" field is also "000000".
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.MediaUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestTask extends LLAsyncTask {

    private ResponseListener callback;
    private ApiRequest request;
    private Map<String, String> params;

    @Override
    protected Object doInBackground(Object[] arg0) {
        // The cast holds because TaskExecutor passes a String varargs array; ApiClient supplies
        // appId, path and filename in that order.
        return fetch((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object data) {
        handleResult((Bundle) data);
    }

    public RequestTask(ApiRequest request, ResponseListener listener, Map<String, String> params) {
        this.request = request;
        this.callback = listener;
        this.params = params;
    }

    /**
     * params are the task's string arguments, and this.params is the signed form map. A null
     * upload result leaves "message" unset, so handleResult reads null for it.
     */
    protected Bundle fetch(String... params) {
        Bundle res = new Bundle();

        res.putString("code", "000000");
        Logger.verbose("url:" + params[0]);
        String result = MediaUtils.uploadMultipart(params[0], params[1], params[2], this.params);
        if (result != null) {
            res.putString("message", result);
        } else {
            res.putString("code", "10001");
        }
        return res;
    }

    protected void handleResult(Bundle result) {
        String code = result.getString("code");
        String message = result.getString("message");

        if ("000000".equals(code)) {
            JSONObject jObject;
            try {
                jObject = new JSONObject(message);

                // A missing field yields "", which is reported as a failure with code "".
                String resultCode = jObject.optString("code");
                if ("000000".equals(resultCode)) {
                    notifySuccess(message);
                } else {
                    notifyFailure(resultCode, message);
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                // Text that is not a JSON object is reported with code "10011" and the raw text as
                // the message.
                notifyFailure("10011", message);
            }
        } else {
            notifyFailure(code, message);
        }
    }

    protected void notifySuccess(String data) {
        callback.onSuccess(request, data);
    }

    protected void notifyFailure(String errorCode, String message) {
        callback.onFailure(request, errorCode, message);
    }
}
