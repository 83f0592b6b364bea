/*
 * Forwards download progress to the owning fragment. Updates are dropped once the fragment has no
 * activity or its activity is finishing, so late callbacks do not reach a closing screen.
 */
package com.braratra.creater.smartoffice.tenant.base;

import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.FileDownloadTask;

class FragmentProgressCallback
  implements FileDownloadTask.ProgressListener
{
  final LLFragmentBase fragment;

  FragmentProgressCallback(LLFragmentBase fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onProgress(ApiRequest request, int progress)
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()))
    {
      this.fragment.onRequestProgress(request, progress);
    }
  }
}
