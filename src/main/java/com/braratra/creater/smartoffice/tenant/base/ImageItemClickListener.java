/*
 * Grid click handler for the image selector. When the camera tile is shown, index 0 starts a
 * permission check for the camera and external storage. Every other tap looks up the Image from
 * the grid's adapter by the raw index and hands it to selectImage, together with the position
 * fixed at construction.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.AdapterView;

import com.braratra.creater.smartoffice.tenant.data.vo.Image;

class ImageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MultiImageSelectorFragment fragment;
  final int position;

  ImageItemClickListener(MultiImageSelectorFragment fragment, int position)
  {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int index, long id)
  {
    if (this.fragment.imageAdapter.isShowCamera())
    {
      // The first cell is the camera entry when the camera is shown
      if (index == 0)
      {
        this.fragment.checkPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
      }
      else
      {
        Image image = (Image)parent.getAdapter().getItem(index);
        this.fragment.selectImage(image, this.position);
      }
    }
    else
    {
      Image image = (Image)parent.getAdapter().getItem(index);
      this.fragment.selectImage(image, this.position);
    }
  }
}
