/*
 * Response listener that routes API results to an LLFragmentBase and ignores them once the
 * fragment's activity is gone or finishing. Failures are split by body. An empty body goes to the
 * code-only deprecated callback, and a JSON body has its message field extracted. A body that
 * cannot be parsed is reported with code 10011, a localized parse-error text and the raw body.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class FragmentRequestCallback
  implements ResponseListener
{
  final LLFragmentBase fragment;

  FragmentRequestCallback(LLFragmentBase fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(ApiRequest request, String code, String body)
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()))
    {
      if (TextUtils.isEmpty(body))
      {
        this.fragment.onRequestFailedDeprecated(request, code);
      }
      else
        try
        {
          // optString yields an empty string when the body has no message field, so
          // onRequestFailed still receives a non-null message.
          String message = new JSONObject(body).optString("message");
          this.fragment.onRequestFailed(request, code, message, body);
        }
        catch (JSONException e)
        {
          com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
          LLFragmentBase target = this.fragment;
          String message = this.fragment.activity.getString(R.string.error_parse_json);
          target.onRequestFailed(request, "10011", message, body);
        }
    }
  }

  @Override
  public void onSuccess(ApiRequest request, String response)
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()))
    {
      this.fragment.onRequestSuccess(request, response);
    }
  }
}
