/*
 * Sends an HTTP DELETE in the background and reports the result to a ResponseListener.
 * doInBackground passes the String arguments to delete, which adds a "sign" parameter to the first
 * argument's URL with signUrl, calls HttpClientUtil.httpDelete and records a status code and the
 * response body in a Bundle. onPostExecute hands that Bundle to deliverResult. deliverResult
 * reports success only when both the transport code and the JSON body's "code" field are "000000";
 * in every other case it calls onFailure with the code that applies.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteTask extends LLAsyncTask {
    private static final String TAG = "k";

    private ApiRequest item;
    private ResponseListener resultListener;


    public DeleteTask(ApiRequest item, ResponseListener resultListener) {
        this.item = item;
        this.resultListener = resultListener;
    }


    /**
     * The code starts as "000000" and is overwritten only by a null body or a caught exception.
     * Only params[0] is read. Exceptions other than those caught below propagate out of the task.
     */
    protected Bundle delete(String... params) {
        Bundle bundle = new Bundle();
        bundle.putString("code", "000000");

        String url = signUrl(params[0]);
        Logger.verbose("url:" + url + "    DELETE");

        try {
            String result = HttpClientUtil.httpDelete(url);

            // A null body leaves "message" unset, so deliverResult receives a null message with
            // "10001".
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
            // IOException must come after SSLHandshakeException, which is one of its subclasses;
            // in the other order the code would not compile. A general transport failure gets the
            // same "10001" as a null body.
            ThrowableExtension.printStackTrace(e);
            bundle.putString("code", "10001");
        }

        return bundle;
    }

    // appends a "sign" parameter computed from the name-sorted query parameters
    private String signUrl(String url) {
        // A null or empty URL is returned unchanged, with no sign added.
        if (!TextUtils.isEmpty(url)) {
            StringBuilder sb = new StringBuilder(url);
            if (url.contains("?")) {
                int qm = url.indexOf("?");
                String q = url.substring(qm + 1, url.length());

                String[] nameValues = q.split("&");
                ArrayList<NameValuePair> list = new ArrayList<>();

                // A pair without "=" gets an empty value, and "a=b=c" keeps "b=c".
                for (String nameValue : nameValues) {
                    String[] params = nameValue.split("=", 2);
                    if (params.length > 1) {
                        list.add(new BasicNameValuePair(params[0], params[1]));
                    } else if (params.length == 1) {
                        list.add(new BasicNameValuePair(params[0], ""));
                    }
                }

                // Names are compared case-sensitively with String.compareTo. Collections.sort is
                // stable, so pairs with the same name keep their order in the query.
                Collections.sort(list, new NameValueComparator());

                // Pairs are joined as name=value with no separator. For example, [b=2, a=1] sorts
                // to [a=1, b=2] and becomes "a=1b=2", which is hashed by md5WithAppKey.
                StringBuilder builder = new StringBuilder();
                for (NameValuePair nameValuePair : list) {
                    builder.append(nameValuePair.getName()).append("=");
                    builder.append(TextUtils.isEmpty(nameValuePair.getValue())?"":nameValuePair.getValue());
                }

                String sign = LLUtils.md5WithAppKey(builder.toString());
                // The original query is left in its original order and the sign is appended after
                // it, so the server sees "...?b=2&a=1&sign=...".
                sb.append("&").append("sign").append("=").append(sign);
            } else {

                // With no query, the empty string is signed and "?sign=" starts a new query.
                String md5 = LLUtils.md5WithAppKey("");
                sb.append("?").append("sign").append("=").append(md5);
            }

            return sb.toString();
        } else {
            return url;
        }

    }


    @Override
    protected Object doInBackground(Object[] params) {
        // The array passed to execute must be a String[] at runtime, or this cast throws
        // ClassCastException.
        return delete((String[]) params);
    }


    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Bundle) result);
    }


    protected void deliverResult(Bundle bundle) {

        String code = bundle.getString("code");
        String message = bundle.getString("message");

        // When the code is "000000", message is non-null, because delete keeps that code only
        // after storing a body.
        if ("000000".equals(code)) {
            try {
                JSONObject jsonObj = new JSONObject(message);
                // optString returns "" when the field is absent, so a body without "code" goes to
                // onFailure with an empty code.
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
        // resultListener is not null-checked, so the constructor must receive a listener.
        resultListener.onSuccess(item, response);
    }


    protected void onFailure(String code, String response) {
        resultListener.onFailure(item, code, response);
    }

}
