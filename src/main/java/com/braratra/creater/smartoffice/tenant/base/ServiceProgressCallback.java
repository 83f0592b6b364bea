/*
 * Forwards download progress from a FileDownloadTask straight to the owning LLServiceBase's
 * onRequestProgress, with no lifecycle check first.
 */
package com.braratra.creater.smartoffice.tenant.base;

import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.FileDownloadTask;

class ServiceProgressCallback
  implements FileDownloadTask.ProgressListener
{
  final LLServiceBase service;

  ServiceProgressCallback(LLServiceBase service)
  {
    this.service = service;
  }

  @Override
  public void onProgress(ApiRequest request, int progress)
  {
    this.service.onRequestProgress(request, progress);
  }
}
