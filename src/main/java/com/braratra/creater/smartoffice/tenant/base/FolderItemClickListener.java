/*
 * Folder-list click handler for the image selector. It marks the tapped folder as selected in the
 * folder adapter at once, then posts a FolderSwitchRunnable 100 ms later on a Handler for the
 * current thread.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MultiImageSelectorFragment fragment;

  FolderItemClickListener(MultiImageSelectorFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.fragment.folderAdapter.setSelected(position);
    new Handler().postDelayed(new FolderSwitchRunnable(this, position, parent), 100L);
  }
}
