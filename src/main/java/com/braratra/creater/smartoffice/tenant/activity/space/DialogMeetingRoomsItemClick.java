/*
 * Sends taps on a list row in DialogMeetingRooms to its onItemClicked, passing only the adapter
 * position; the parent, view and row id are not used.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

class DialogMeetingRoomsItemClick implements android.widget.AdapterView.OnItemClickListener {
  final DialogMeetingRooms$$ViewBinder binder;
  final DialogMeetingRooms rooms;

  DialogMeetingRoomsItemClick(DialogMeetingRooms$$ViewBinder binder, DialogMeetingRooms rooms) {
    this.binder = binder;
    this.rooms = rooms;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position is adapter-relative, so the handler must use it to index the same data the
    // adapter shows.
    rooms.onItemClicked(position);
  }
}
