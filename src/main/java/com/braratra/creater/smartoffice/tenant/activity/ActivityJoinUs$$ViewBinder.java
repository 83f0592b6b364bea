/*
 * Wires ActivityJoinUs to its layout: bind casts the content container into the image field and
 * the next button into mBtnNext, and gives the button a click listener built from this binder and
 * the target. unbind nulls both fields.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityJoinUs$$ViewBinder<T extends ActivityJoinUs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view_content_container id is cast to an ImageView here, because each binder
    // resolves ids against its own activity's layout.
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mIvJoinBg'");
    target.mIvJoinBg = (ImageView) finder.castView(view, R.id.view_content_container, "field 'mIvJoinBg'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNext'");
    target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(
      new JoinUsNextListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mIvJoinBg = null;
    target.mBtnNext = null;
  }
}
