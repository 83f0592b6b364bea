/*
 * Connects the share-code dialog to its layout. It fills the content text field and gives each of
 * the three share targets a click listener built from this binder and the dialog.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogShareEpCode$$ViewBinder<T extends DialogShareEpCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so the layout
    // must keep all four ids.
    view = finder.findRequiredView(source, R.id.tv_share_content, "field 'mTvShareContent'");
    target.mTvShareContent = finder.castView(view, R.id.tv_share_content, "field 'mTvShareContent'");
    view = finder.findRequiredView(source, R.id.tv_share_wechat_friends, "method 'onShare'");
    view.setOnClickListener(new ShareEpCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_share_qq_friends, "method 'onShare'");
    view.setOnClickListener(new ShareEpCodeSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_share_msg, "method 'onShare'");
    view.setOnClickListener(new ShareEpCodeThirdClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvShareContent = null;
  }
}
