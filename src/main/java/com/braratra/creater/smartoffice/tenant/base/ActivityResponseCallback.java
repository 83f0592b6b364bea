/*
 * Routes network responses to the owning activity, dropping any that arrive once it is finishing.
 * Success passes the raw data on. Failure with an empty body reports only the code. Otherwise the
 * body is parsed as JSON and its message field goes to onRequestError.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityResponseCallback implements ResponseListener {
  final LLActivityBase activity;

  ActivityResponseCallback(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ApiRequest request, String data) {
    if (!activity.isFinishing()) {
      activity.onRequestSuccess(request, data);
    }
  }

  @Override
  public void onFailure(ApiRequest request, String code, String result) {
    if (!activity.isFinishing()) {
      if (TextUtils.isEmpty(result)) {
        activity.onRequestFailed(request, code);
      } else {

        try {
          JSONObject resultJson = new JSONObject(result);
          // optString gives an empty string when the key is absent, so a body such as {} still
          // reaches onRequestError.
          String message = resultJson.optString("message");
          activity.onRequestError(request, code, message, result);
        } catch (JSONException e) {
          com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
          // Unparseable bodies are reported under the fixed code 10011 with a localized
          // parse-error text, and the raw body is kept.
          activity.onRequestError(request, "10011", activity.getString(R.string.error_parse_json),
            result);
        }
      }
    }
  }
}
