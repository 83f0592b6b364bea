/*
 * Forwards a debounced click, with the clicked view, to LLActivityImageCrop.onSave, so a quick
 * repeat tap does not call the save handler a second time.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LLActivityImageCropSaveClick extends DebouncingOnClickListener {
  final LLActivityImageCrop$$ViewBinder viewBinder;
  final LLActivityImageCrop crop;

  LLActivityImageCropSaveClick(LLActivityImageCrop$$ViewBinder viewBinder, LLActivityImageCrop crop) {
    this.viewBinder = viewBinder;
    this.crop = crop;
  }

  @Override
  public void doClick(View view) {
    crop.onSave(view);
  }
}
