/*
 * Sends one HTTP request on AsyncTask's background thread and reports the outcome to a
 * ResponseListener from onPostExecute. executeRequest reads four string params: path, data, a
 * boolean flag and a code. It sends them through HttpClientUtil with a copy of the shared headers.
 * It then packs the outcome into a Bundle holding a "code" and, on success, a "message".
 * dispatchResult sends "000000" to onSuccess and any other code to onFailure.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.AsyncTask;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.util.HashMap;

import javax.net.ssl.SSLHandshakeException;

/**
 * 功能：异步任务类
 */
public class LLHttpTask extends AsyncTask {
    private ApiRequest context;
    // 请求成功或失败的回调接口
    private ResponseListener listener;
    /**
     * Static, so one header map is shared by every task; each request copies it before sending.
     */
    private static HashMap<String, String> headers = new HashMap<>();

    public LLHttpTask(ApiRequest context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return executeRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        Bundle bundle = (Bundle) result;
        dispatchResult(bundle);
    }

    protected Bundle executeRequest(String ... params) {

        Bundle result = new Bundle();
        // The code starts as success and is overwritten only by the null-response and catch
        // branches.
        result.putString("code", "000000"); // 默认为成功
        String path = params[0];
        String data = params[1];
        boolean split = Boolean.valueOf(params[2]);
        final String code = params[3];

        // 设置请求头部
        HashMap<String, String> newHeader = new HashMap<>();
        for (String key : headers.keySet()) {
            newHeader.put(key, headers.get(key));
        }
        try {
            // A null body counts as a network failure, code 10001.
            String json = (String) HttpClientUtil.sendRequest(path, code, data, newHeader);
            if (null != json) {
                result.putString("message", json);
            } else {
                result.putString("code", "10001");
            }
        }catch (SSLHandshakeException e) {
            ThrowableExtension.printStackTrace(e);
            result.putString("code","10007");
        }catch (java.util.ConcurrentModificationException e){
            ThrowableExtension.printStackTrace(e);
            result.putString("code","10013");
        }catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            result.putString("code","10001");
        }
        return result;
    }

    /**
     * 分发处理结果，成功，失败
     */
    protected void dispatchResult(Bundle result) {
        String code = result.getString("code");
        // On failure no message was stored, so onFailure receives a null json.
        String json = result.getString("message");
        if ("000000".equals(code)) {
            onSuccess(json);
        } else {
            onFailure(code, json);
        }
    }

    protected void onSuccess(String json) {
        listener.onSuccess(context, json);
    }

    protected void onFailure(String code, String json) {
        listener.onFailure(context, code, json);
    }

}
