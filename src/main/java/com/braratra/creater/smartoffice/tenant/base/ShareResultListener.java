/*
 * Receives share outcomes from the sharing SDK for the share dialog. Completion and cancel only
 * write a debug log. An error also passes a localized message and the dialog's context to
 * LLUtils.runInBackground.
 */
package com.braratra.creater.smartoffice.tenant.base;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
  final DialogShareEpCode dialog;

  ShareResultListener(DialogShareEpCode dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    Logger.debug("onComplete");
  }

  @Override
  public void onError(Platform platform, int action, Throwable throwable) {
    Logger.debug("onError");
    // dialog.context must be set when an error arrives, since both the string lookup and the call
    // use it.
    LLUtils.runInBackground(dialog.context.getString(R.string.txt_not_support_wechat_pay_tips), dialog.context);
  }

  @Override
  public void onCancel(Platform platform, int action) {
    Logger.debug("onCancel");
  }
}
