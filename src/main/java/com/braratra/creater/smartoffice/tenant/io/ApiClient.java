/*
 * Sends the app's API calls by wrapping each one in a task and handing it to TaskExecutor, which
 * delivers results to the ResponseListener that the TaskHost supplies. POST and multipart calls
 * first gain a "sign" parameter: an MD5-with-app-key digest of the other parameters, sorted by
 * name. When TaskExecutor throws IOException because it could not start the task, the same
 * listener gets onFailure with code "10001" and an empty message. Callers therefore see one
 * failure path whether or not the task ran.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ApiClient {
    /**
     * Asked for its listeners on every call, so a listener the host changes is used by the next
     * call.
     */
    private TaskHost context;

    public ApiClient(TaskHost ctx) {
        this.context = ctx;
    }

    public void postSigned(ApiRequest request, String url, List<? extends NameValuePair> params) {
        Logger.debug("LLCommunity - request", params.toString());
        // Copied into a new list because sign sorts the list in place and appends to it, which
        // leaves the caller's list unchanged.
        List<NameValuePair> dataToPost = sign(new ArrayList<NameValuePair>(params));

        PostTask task = new PostTask(request, context.getResponseListener(), dataToPost);
        try {
            TaskExecutor.execute(task, url);
        } catch (IOException e) {
            context.getResponseListener().onFailure(request, "10001", "");
        }
    }
    public void get(ApiRequest request, String url) {
        Logger.debug("LLCommunity - request", url.toString() + "  GET");

        ApiGetTask task = new ApiGetTask(request, context.getResponseListener());
        try {
            TaskExecutor.execute(task, url);
        } catch (IOException e) {
            context.getResponseListener().onFailure(request, "10001", "");
        }
    }

    public void sendMultipartRequest(ApiRequest request, String appId, String path, String filename,Map<String, String> params) {
        Logger.debug("LLCommunity - request", params.toString());

        Map<String, String> dataToPost;
        // The result is a new sorted map with "sign" added, and the caller's map is not modified.
        dataToPost = sign(params);
        RequestTask task = new RequestTask(request, context.getResponseListener(), dataToPost);
        try {
            TaskExecutor.execute(task, appId, path, filename);
        } catch (IOException e) {
            context.getResponseListener().onFailure(request, "10001", "");
        }
    }

    public void upload(ApiRequest request, boolean resume, String url, String path, String destFilePath) {

        // Runs a FileDownloadTask that reports to both the response and the progress listener,
        // with url, path and destFilePath passed as its string arguments in that order.
        FileDownloadTask task = new FileDownloadTask(request, resume, context.getResponseListener(),context.getProgressListener() );
        try {
            TaskExecutor.execute(task, url, path, destFilePath);
        } catch (IOException e) {
            context.getResponseListener().onFailure(request, "10001", "");
        }
    }

    public void delete(ApiRequest request, String url) {
        Logger.debug("LLCommunity - request", url.toString() + "  DELETE");
        DeleteTask task = new DeleteTask(request, context.getResponseListener());
        try {
            TaskExecutor.execute(task, url);
        } catch (IOException e) {
            context.getResponseListener().onFailure(request, "10001", "");
        }
    }

    /**
     * Sorts in place by name, then hashes the name=value pairs joined with no separator; for b=2
     * and a=1 the hashed text is "a=1b=2". A null or empty value adds just "name=". The sign pair
     * is appended only after hashing, so it is never part of its own input, and a "sign" the
     * caller already passed would be hashed and then appear twice.
     */
    private List<NameValuePair> sign(List<NameValuePair> params) {
        Collections.sort(params, new NameComparator());

        final StringBuilder paramsStringBuilder = new StringBuilder();
        for (final NameValuePair param : params) {
            paramsStringBuilder.append(param.getName()).append("=")
                            .append(TextUtils.isEmpty(param.getValue()) ? "" : param.getValue());
        }

        String sign = LLUtils.md5WithAppKey(paramsStringBuilder.toString());

        params.add(new BasicNameValuePair("sign", sign));
        return params;
    }

    /**
     * Uses the same digest rule with the TreeMap's natural key order; here a null value is
     * appended as the text "null", a null key makes putAll throw NullPointerException, and an
     * existing "sign" key is hashed and then overwritten.
     */
    private Map<String, String> sign(Map<String, String> params) {
        // order params by ascii
        SortedMap<String, String> mySortedMap = new TreeMap<String, String>();
        mySortedMap.putAll(params);

        final StringBuilder paramsStringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : mySortedMap.entrySet()) {
            paramsStringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
        }

        String sign = LLUtils.md5WithAppKey(paramsStringBuilder.toString());
        mySortedMap.put("sign", sign);
        return mySortedMap;
    }
}
