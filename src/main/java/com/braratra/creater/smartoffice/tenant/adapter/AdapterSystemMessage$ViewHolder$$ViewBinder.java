/*
 * Copies the four views of an AdapterSystemMessage row into its holder: the expandable detail
 * text, the title, the time label and the icon. Each is found by resource id as a required view,
 * which fails naming the quoted field if absent, and is cast to the field's type, the detail to
 * ExpandableTextView. unbind nulls all four fields so the holder keeps no views.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.ExpandableTextView;

public class AdapterSystemMessage$ViewHolder$$ViewBinder<T extends AdapterSystemMessage.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'mTvMsgDetail'");
    target.mTvMsgDetail = finder.castView(view, R.id.expand_text_view, "field 'mTvMsgDetail'");
    view = finder.findRequiredView(source, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    target.mTvMsgTitle = finder.castView(view, R.id.tv_msg_title, "field 'mTvMsgTitle'");
    view = finder.findRequiredView(source, R.id.tv_msg_create_time, "field 'mTvMsgTime'");
    target.mTvMsgTime = finder.castView(view, R.id.tv_msg_create_time, "field 'mTvMsgTime'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
  }

  @Override public void unbind(T target) {
    target.mTvMsgDetail = null;
    target.mTvMsgTitle = null;
    target.mTvMsgTime = null;
    target.mIvIcon = null;
  }
}
