/*
 * ButterKnife binder for the event detail screen. bind finds each required view in the source,
 * stores it in the activity's fields and attaches listeners that forward to the activity; unbind
 * clears the five fields. findRequiredView fails with the given description when a view is
 * missing.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityActivitiesDetail$$ViewBinder<T extends ActivityActivitiesDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mScrollView' and method 'onScrollTouch'");
    target.mScrollView = finder.castView(view, R.id.sv_content, "field 'mScrollView'");
    // Going by its description, this touch listener on the scroll view is tied to onScrollTouch.
    view.setOnTouchListener(new ScrollTouchListener(this, target));
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.wb_common, "field 'mWebView'"), R.id.wb_common, "field 'mWebView'");
    target.mLvComments = finder.castView(finder.findRequiredView(source, R.id.lv_comments, "field 'mLvComments'"), R.id.lv_comments, "field 'mLvComments'");
    target.mEtComment = finder.castView(finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'"), R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.tv_join_activity, "field 'mTvJoin' and method 'joinActivity'");
    target.mTvJoin = finder.castView(view, R.id.tv_join_activity, "field 'mTvJoin'");
    view.setOnClickListener(new JoinActivityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'toSendComment'");
    // Two separate listener classes, one for the comment label and one for the send button, both
    // lead to toSendComment, which tells the views apart by id.
    view.setOnClickListener(new SendCommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_send, "method 'toSendComment'");
    view.setOnClickListener(new SendCommentButtonClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mWebView = null;
    target.mLvComments = null;
    target.mEtComment = null;
    target.mTvJoin = null;
  }
}
