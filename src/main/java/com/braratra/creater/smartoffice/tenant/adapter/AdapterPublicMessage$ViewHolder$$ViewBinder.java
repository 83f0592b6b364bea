/*
 * Binds the four views of AdapterPublicMessage.ViewHolder by id within a message row: an
 * expandable body, a title, a time label and an icon. unbind nulls them again. Each lookup is
 * required, so a row layout lacking any of these ids fails when the holder is built.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterPublicMessage$ViewHolder$$ViewBinder<T extends AdapterPublicMessage.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type, so expand_text_view must
    // be an ExpandableTextView.
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'mTvMsgDetail'");
    target.mTvMsgDetail = finder.castView(view, R.id.expand_text_view, "field 'mTvMsgDetail'");
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    target.mTvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg_create_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_msg_create_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
  }

  @Override public void unbind(T target) {
    target.mTvMsgDetail = null;
    target.mTvMsgTitle = null;
    target.mTvTime = null;
    target.mIvIcon = null;
  }
}
