/*
 * Binds the avatar, name, content and time views of an AdapterCommentList row holder. bind finds
 * each id in the source view and casts it into the matching field; unbind clears all four fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterCommentList$ViewHolder$$ViewBinder<T extends AdapterCommentList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar id is cast into a field typed as CircleImageView, so the layout view under that
    // id must be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_commenter_avatar, "field 'mTvAvatar'");
    target.mTvAvatar = finder.castView(view, R.id.iv_commenter_avatar, "field 'mTvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_commenter_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_commenter_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_comment_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mTvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
