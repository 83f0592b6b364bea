/*
 * Folder switch for the image selector, posted by FolderItemClickListener. It dismisses the folder
 * popup and then changes what the grid shows. Choosing position 0 reloads every image through
 * loader 0. Any other position shows that folder's cached images with the current selection
 * reapplied. The grid then scrolls back to the top.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.widget.AdapterView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.Folder;

class FolderSwitchRunnable
  implements Runnable
{
  final FolderItemClickListener wrapper;
  final int position;
  final AdapterView view;

  FolderSwitchRunnable(FolderItemClickListener wrapper, int position, AdapterView view)
  {
    this.wrapper = wrapper;
    this.position = position;
    this.view = view;
  }

  @Override
  public void run()
  {
    this.wrapper.fragment.folderPopupWindow.dismiss();
    if (this.position == 0)
    {
      // Position 0 is the all-images entry. Restarting loader 0 queries the media store again, and
      // the camera tile follows the fragment's showCamera flag.
      this.wrapper.fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, this.wrapper.fragment.loaderCallbacks);
      this.wrapper.fragment.categoryText.setText(R.string.folder_all);
      if (this.wrapper.fragment.showCamera)
        this.wrapper.fragment.imageAdapter.setShowCamera(true);
      else
        this.wrapper.fragment.imageAdapter.setShowCamera(false);
    }
    else
    {
      Folder folder = (Folder)this.view.getAdapter().getItem(this.position);
      if (folder != null)
      {
        this.wrapper.fragment.imageAdapter.setImages(folder.images);
        this.wrapper.fragment.categoryText.setText(folder.name);
        if ((this.wrapper.fragment.selectedPaths != null) && (this.wrapper.fragment.selectedPaths.size() > 0))
          this.wrapper.fragment.imageAdapter.selectByPaths(this.wrapper.fragment.selectedPaths);
      }
      // A single folder never shows the camera tile, and this holds even when getItem returned
      // null.
      this.wrapper.fragment.imageAdapter.setShowCamera(false);
    }
    this.wrapper.fragment.gridView.smoothScrollToPosition(0);
  }
}
