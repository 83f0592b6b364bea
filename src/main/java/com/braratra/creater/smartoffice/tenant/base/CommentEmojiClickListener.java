/*
 * Debounced click handler, built with the view binder and the comment activity. Each click the
 * debouncing base class lets through calls the activity's emoji method.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentEmojiClickListener extends DebouncingOnClickListener {
  final ActivityCommentBase$$ViewBinder binder;

  final ActivityCommentBase activity;

  CommentEmojiClickListener(ActivityCommentBase$$ViewBinder binder,
      ActivityCommentBase activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.emoji();
  }
}
