/*
 * Retry-dialog callback for LLFragmentBase. Both buttons dismiss loadingDialog. Confirm starts the
 * fragment's pendingRequest again through onRequestStart, and cancel ends it through onRequestEnd.
 */
package com.braratra.creater.smartoffice.tenant.base;

class FragmentDialogRetryListener
  implements MessageDialog.MessageDialogCallback
{
  final LLFragmentBase fragment;

  FragmentDialogRetryListener(LLFragmentBase fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onCancel()
  {
    this.fragment.loadingDialog.dismiss();
    this.fragment.onRequestEnd(this.fragment.pendingRequest);
  }

  @Override
  public void onConfirm()
  {
    this.fragment.loadingDialog.dismiss();
    this.fragment.onRequestStart(this.fragment.pendingRequest);
  }
}
