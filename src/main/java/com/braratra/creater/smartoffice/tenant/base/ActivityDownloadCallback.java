package com.braratra.creater.smartoffice.tenant.base;

import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.FileDownloadTask;

class ActivityDownloadCallback implements FileDownloadTask.ProgressListener {
  final LLActivityBase activity;

  ActivityDownloadCallback(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onProgress(ApiRequest request, int progress) {
    // Progress for a finishing activity is dropped. Otherwise the request and progress go to
    // onRequestProgress.
    if (!activity.isFinishing()) {
      activity.onRequestProgress(request, progress);
    }
  }
}
