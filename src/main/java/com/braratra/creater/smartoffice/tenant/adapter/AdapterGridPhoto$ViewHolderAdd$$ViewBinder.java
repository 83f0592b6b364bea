/*
 * Binds AdapterGridPhoto.ViewHolderAdd. The photo view fills mIvPhoto and gets a click listener
 * whose description names onAdd, while the cancel view only fills mIvCancel. unbind clears both
 * fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterGridPhoto$ViewHolderAdd$$ViewBinder<T extends AdapterGridPhoto.ViewHolderAdd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onAdd'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view.setOnClickListener(new GridPhotoAddClickListener(this, target));
    // The cancel icon gets no listener in this holder.
    target.mIvCancel = finder.castView((View) finder.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel'"), R.id.iv_cancel, "field 'mIvCancel'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mIvCancel = null;
  }
}
