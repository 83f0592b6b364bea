/*
 * Binds seven views of a message row into the holder: the avatar, user name, comment text, like
 * icon, creation time, the topic's text and the topic's picture. Each id is required and cast to
 * the field's declared type, such as the circular image view for the avatar. unbind nulls all
 * seven so the holder stops referencing the row.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterNewMsgs$ViewHolder$$ViewBinder<T extends AdapterNewMsgs.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_msg_comment, "field 'mTvMsgComment'");
    target.mTvMsgComment = finder.castView(view, R.id.tv_msg_comment, "field 'mTvMsgComment'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'mIvGood'");
    target.mIvGood = finder.castView(view, R.id.iv_good, "field 'mIvGood'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_txt_mine, "field 'mTvTxtMine'");
    target.mTvTxtMine = finder.castView(view, R.id.tv_txt_mine, "field 'mTvTxtMine'");
    view = finder.findRequiredView(source, R.id.iv_pic_mine, "field 'mIvPicMine'");
    target.mIvPicMine = finder.castView(view, R.id.iv_pic_mine, "field 'mIvPicMine'");
  }

  /**
   * After this runs every field is null, so the holder has to be bound again before getView
   * touches it.
   */
  @Override public void unbind(T target) {
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvMsgComment = null;
    target.mIvGood = null;
    target.mTvCreateTime = null;
    target.mTvTxtMine = null;
    target.mIvPicMine = null;
  }
}
