/*
 * Connects an AdapterPrivateMsg.ViewHolder to its row: bind looks up the avatar, message text,
 * time-ago text and send-failed icon by id and stores them in the holder. Both the left and right
 * message layouts must contain all four ids, since the same holder binds either one.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterPrivateMsg$ViewHolder$$ViewBinder<T extends AdapterPrivateMsg.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time_ago, "field 'mTvTimeAgo'");
    target.mTvTimeAgo = finder.castView(view, R.id.tv_time_ago, "field 'mTvTimeAgo'");
    view = finder.findRequiredView(source, R.id.iv_send_fail, "field 'mIvSendFail'");
    target.mIvSendFail = finder.castView(view, R.id.iv_send_fail, "field 'mIvSendFail'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvContent = null;
    target.mTvTimeAgo = null;
    target.mIvSendFail = null;
  }
}
