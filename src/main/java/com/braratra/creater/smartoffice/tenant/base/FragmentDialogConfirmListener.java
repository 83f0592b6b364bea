/*
 * Message-dialog callback for LLFragmentBase. Either button dismisses the fragment's
 * loadingDialog, then reports the choice to the fragment along with its current counter value.
 */
package com.braratra.creater.smartoffice.tenant.base;

class FragmentDialogConfirmListener
  implements MessageDialog.MessageDialogCallback
{
  final LLFragmentBase fragment;

  FragmentDialogConfirmListener(LLFragmentBase fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onCancel()
  {
    this.fragment.loadingDialog.dismiss();
    this.fragment.onRequestDialogCancel(this.fragment.counter);
  }

  @Override
  public void onConfirm()
  {
    this.fragment.loadingDialog.dismiss();
    this.fragment.onRequestDialogConfirm(this.fragment.counter);
  }
}
