/*
 * Shows the meeting rooms passed in as "apptRooms" as a single-choice list docked at the bottom of
 * the screen, with the row at "apptRoomsPosition" checked. A tapped row finishes with RESULT_OK
 * and its position under the same key. Cancel finishes without setting a result, so the caller
 * sees RESULT_CANCELED.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;

import java.util.ArrayList;

/**
 * Switches the meeting room among the "apptRooms" found; hands back the chosen
 * "apptRoomsPosition".
 */
public class DialogMeetingRooms extends Activity {

    @Bind(R.id.lv_items)
    ListView mLvRooms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window fills the width and is as
        // tall as the list needs.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        // A missing extra leaves names empty, so the list shows no rows.
        ArrayList<MeetingApptRooms> rooms = (ArrayList<MeetingApptRooms>) getIntent().getSerializableExtra("apptRooms");
        ArrayList<String> names = new ArrayList<>();
        if (rooms != null) {
            for (MeetingApptRooms room : rooms) {
                // Row text is the room label, a space and the meeting number, plus the txt_is_hop
                // suffix only when getIsHop() is the string "1". A null getIsHop() gets no suffix.
                names.add(getString(R.string.meeting_room) + " " + room.getMeetingNo()
                        + ("1".equals(room.getIsHop()) ? getString(R.string.txt_is_hop) : ""));
            }
        }
        mLvRooms.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLvRooms.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Without the extra, the first row is checked.
        mLvRooms.setItemChecked(getIntent().getIntExtra("apptRoomsPosition", 0), true);
    }

    void onItemClicked(int position) {
        Intent intent = new Intent();
        intent.putExtra("apptRoomsPosition", position);
        setResult(RESULT_OK, intent);
        finish();
        // Passing 0, 0 closes without a window animation.
        overridePendingTransition(0, 0);
    }

    void onClicked() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
