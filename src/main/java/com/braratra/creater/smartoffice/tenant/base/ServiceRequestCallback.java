/*
 * Response listener that passes API results to an LLServiceBase. An empty failure body goes to the
 * code-only deprecated callback. Otherwise the JSON message field is extracted for onRequestError.
 * A body that fails to parse is reported with code 10011, the service's parse-error string and the
 * raw body. Successes are forwarded unchanged.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceRequestCallback
  implements ResponseListener
{
  final LLServiceBase service;

  ServiceRequestCallback(LLServiceBase service)
  {
    this.service = service;
  }

  @Override
  public void onFailure(ApiRequest request, String code, String body)
  {
    if (TextUtils.isEmpty(body))
    {
      this.service.onRequestFailedDeprecated(request, code);
    }
    else
      try
      {
        String message = new JSONObject(body).optString("message");
        this.service.onRequestError(request, code, message, body);
      }
      catch (JSONException e)
      {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        LLServiceBase target = this.service;
        String message = this.service.getString(R.string.error_parse_json);
        target.onRequestError(request, "10011", message, body);
      }
  }

  @Override
  public void onSuccess(ApiRequest request, String response)
  {
    this.service.onRequestSuccess(request, response);
  }
}
