/*
 * Behaves the same as LLActivityImageCropSaveClick: a debounced click calls
 * LLActivityImageCrop.onSave with the clicked view, so a second bound view can trigger the same
 * save.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LLActivityImageCropSaveTapClick extends DebouncingOnClickListener {
  final LLActivityImageCrop$$ViewBinder viewBinder;
  final LLActivityImageCrop crop;

  LLActivityImageCropSaveTapClick(LLActivityImageCrop$$ViewBinder viewBinder,
      LLActivityImageCrop crop) {
    this.viewBinder = viewBinder;
    this.crop = crop;
  }

  @Override
  public void doClick(View view) {
    crop.onSave(view);
  }
}
