/*
 * Butter Knife binder for LLActivityImageCrop. bind fills mClipLayout and sets a click listener on
 * both the use-photo view and the title's right button, each built from this binder and the
 * target. unbind clears the field.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class LLActivityImageCrop$$ViewBinder<T extends LLActivityImageCrop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mClipLayout = finder.castView(finder.findRequiredView(source, R.id.clip_image_layout, "field 'mClipLayout'"), R.id.clip_image_layout, "field 'mClipLayout'");
    view = finder.findRequiredView(source, R.id.tv_use_photo, "method 'onSave'");
    view.setOnClickListener(new LLActivityImageCropSaveClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onSave'");
    view.setOnClickListener(new LLActivityImageCropSaveTapClick(this, target));
  }

  /**
   * Only the field is cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mClipLayout = null;
  }
}
