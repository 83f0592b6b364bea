/*
 * Sends a form-encoded POST in the background and reports the result to a ResponseListener. The
 * constructor stores the form fields. post encodes them as UTF-8 and sends them to the URL in
 * params[0], with a timeout chosen by the request id, then records a status code and the body in a
 * Bundle. deliverResult reports success only when both the transport code and the JSON body's
 * "code" are "000000"; otherwise it calls onFailure with the code that applies.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class PostTask extends LLAsyncTask {
    private static final String TAG = "m";
    /**
     * When true, post sends through HttpUtil.execute instead of HttpClientUtil.httpPost. Like any
     * boolean field, it starts as false.
     */
    private boolean secure;
    private ApiRequest item;
    private ResponseListener resultListener;
    /**
     * These are the form fields for the body; they are separate from the String arguments given to
     * execute.
     */
    private List<NameValuePair> params;

    public PostTask(ApiRequest item, ResponseListener
            resultListener, List<NameValuePair> params) {
        this.item = item;
        this.resultListener = resultListener;
        this.params = params;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return post((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Bundle) result);
    }

    protected Bundle post(String... params) {
        Bundle bundle = new Bundle();
        bundle.putString("code", "000000");
        String url;

        url = params[0];

        Logger.verbose("url:" + url + "    POST");
        UrlEncodedFormEntity entity = null;
        try {
            // This tests the execute arguments, not this.params, which is what gets encoded and
            // logged.
            if (params != null) {
                entity = new UrlEncodedFormEntity(this.params,"UTF-8");
                Logger.verbose(TAG,"params:"+this.params.toString());
            }
            int timeout;
            // Request id 1092 gets a 5-second timeout; every other request gets 60 seconds.
            if (1092 == item.getRequestId()) {
                timeout = 5000;
            } else {
                timeout = 60000;
            }
            String result;
            if (secure) {
                result = HttpUtil.execute(timeout, url, entity, true);
            } else {
                result = HttpClientUtil.httpPost(timeout, url, entity, true);
            }

            if (result != null)
                bundle.putString("message", result);
            else
                bundle.putString("code", "10001");
        } catch (SSLHandshakeException e) {
            ThrowableExtension.printStackTrace(e);
            bundle.putString("code", "10007");
        } catch (ConcurrentModificationException e) {
            ThrowableExtension.printStackTrace(e);
            bundle.putString("code", "10013");
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            // A connect timeout, wrapped as the cause of an IOException, gets "10013", the same
            // code as a ConcurrentModificationException. Other I/O failures get "10001".
            if (e.getCause() != null && e.getCause() instanceof ConnectTimeoutException) {
                bundle.putString("code", "10013");
            } else {
                bundle.putString("code", "10001");
            }
        } catch (UnrecoverableKeyException e) {
            // These key and TLS exceptions are only printed. The code stays "000000" and no
            // message is stored.
            ThrowableExtension.printStackTrace(e);
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (KeyStoreException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (KeyManagementException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return bundle;
    }

    protected void deliverResult(Bundle bundle) {
        // First passes the bundle to LLAsyncTask's onPostExecute, a step DeleteTask's
        // deliverResult leaves out.
        super.onPostExecute(bundle);
        String code = bundle.getString("code");
        String message = bundle.getString("message");

        if ("000000".equals(code)) {
            try {
                JSONObject jsonObj = new JSONObject(message);
                // A body without a "code" field yields "" and goes to onFailure.
                String jsonCode = jsonObj.optString("code");
                if ("000000".equals(jsonCode)) {
                    onSuccess(message);
                } else {
                    onFailure(jsonCode, message);
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                // A body that is not a JSON object is reported as "10011", along with the raw
                // text.
                onFailure("10011", message);
            }
        } else {
            onFailure(code, message);
        }
    }

    protected void onSuccess(String response) {
        resultListener.onSuccess(item, response);
    }

    protected void onFailure(String code, String response) {
        resultListener.onFailure(item, code, response);
    }
}
