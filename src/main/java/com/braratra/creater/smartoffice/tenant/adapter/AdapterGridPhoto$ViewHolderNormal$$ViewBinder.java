/*
 * Binds AdapterGridPhoto.ViewHolderNormal. Both the photo and the cancel view are found by id,
 * cast into their fields and given click listeners. The description strings name onNormal for
 * both, so one handler tells them apart by view id. unbind clears the two fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterGridPhoto$ViewHolderNormal$$ViewBinder<T extends AdapterGridPhoto.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onNormal'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view.setOnClickListener(new GridPhotoNormalClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onNormal'");
    target.mIvCancel = finder.castView(view, R.id.iv_cancel, "field 'mIvCancel'");
    view.setOnClickListener(new GridPhotoNormalTapListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mIvCancel = null;
  }
}
