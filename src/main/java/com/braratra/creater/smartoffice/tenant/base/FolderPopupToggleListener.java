/*
 * Shows or hides the image selector's folder popup, creating it on first use. When the popup
 * opens, the list scrolls so the row before the selected folder is on top: selected 3 gives
 * setSelection(2), and selection 0 stays at 0.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class FolderPopupToggleListener
  implements View.OnClickListener
{
  final MultiImageSelectorFragment fragment;

  FolderPopupToggleListener(MultiImageSelectorFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    if (this.fragment.folderPopupWindow == null)
      this.fragment.initFolderPopup();
    if (this.fragment.folderPopupWindow.isShowing())
    {
      this.fragment.folderPopupWindow.dismiss();
    }
    else
    {
      this.fragment.folderPopupWindow.show();
      int index = this.fragment.folderAdapter.getSelected();
      if (index != 0)
        index--;
      this.fragment.folderPopupWindow.getListView().setSelection(index);
    }
  }
}
