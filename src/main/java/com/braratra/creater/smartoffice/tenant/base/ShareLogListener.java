/*
 * Receives share outcomes from the sharing SDK and only logs them. Completion, error and cancel
 * each write one debug word, and the platform, action code, result map and throwable they receive
 * are not examined.
 */
package com.braratra.creater.smartoffice.tenant.base;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.util.HashMap;

class ShareLogListener implements PlatformActionListener {
  final DialogShareEpCode dialog;

  ShareLogListener(DialogShareEpCode dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    Logger.debug("onComplete");
  }

  @Override
  public void onError(Platform platform, int action, Throwable throwable) {
    Logger.debug("onError");
  }

  @Override
  public void onCancel(Platform platform, int action) {
    Logger.debug("onCancel");
  }
}
