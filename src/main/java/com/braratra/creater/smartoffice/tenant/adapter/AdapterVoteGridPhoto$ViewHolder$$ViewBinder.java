/*
 * Finds the photo and cancel image views in a vote photo grid cell and stores them on the
 * AdapterVoteGridPhoto.ViewHolder; unbind clears both references again.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterVoteGridPhoto$ViewHolder$$ViewBinder<T extends AdapterVoteGridPhoto.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field, if the cell layout lacks this id, so a
    // missing id shows up when the holder is built.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel'");
    target.mIvCancel = finder.castView(view, R.id.iv_cancel, "field 'mIvCancel'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mIvCancel = null;
  }
}
