/*
 * Fills a meeting-room choice row's holder with its views. bind finds the room-number text, the
 * room-details text and the selected-mark image by id and stores them in the holder's fields.
 * unbind sets the three fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterMeetingRooms$ViewHolder$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.adapter.AdapterMeetingRooms.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout lacking this id makes the required lookup fail, naming the field in the error.
    view = finder.findRequiredView(source, R.id.tv_room_num, "field 'mTvRoomNum'");
    target.mTvRoomNum = finder.castView(view, R.id.tv_room_num, "field 'mTvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_room_msg, "field 'mTvRoomMsg'");
    target.mTvRoomMsg = finder.castView(view, R.id.tv_room_msg, "field 'mTvRoomMsg'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
  }

  @Override public void unbind(T target) {
    target.mTvRoomNum = null;
    target.mTvRoomMsg = null;
    target.mIvSelected = null;
  }
}
