/*
 * Binds the three views of one meeting-time row to the matching fields of the holder, and clears
 * them again later. For each view, bind finds it by resource id in the row and casts it to the
 * field's type. If a view is missing, ButterKnife raises an error that names the field in quotes.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSendMeetingTime$ViewHolder$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.adapter.AdapterSendMeetingTime.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup and the cast run in pairs, and the quoted field name is used only to make a
    // missing or wrongly typed view easy to spot in the error.
    view = finder.findRequiredView(source, R.id.tv_send_room_num, "field 'mTvSendRoomNum'");
    target.mTvSendRoomNum = finder.castView(view, R.id.tv_send_room_num, "field 'mTvSendRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_send_room_hour, "field 'mTvSendRoomHour'");
    target.mTvSendRoomHour = finder.castView(view, R.id.tv_send_room_hour, "field 'mTvSendRoomHour'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
  }

  /**
   * Clears exactly the three fields that bind set, so the holder no longer keeps the row's views
   * alive.
   */
  @Override public void unbind(T target) {
    target.mTvSendRoomNum = null;
    target.mTvSendRoomHour = null;
    target.mIvSelected = null;
  }
}
