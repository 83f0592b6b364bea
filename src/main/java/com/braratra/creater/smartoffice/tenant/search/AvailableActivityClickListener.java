/*
 * Opens the event detail screen for one search result when its row is clicked, passing the
 * result's event id, with its last two characters cut off, under the "activityObj" extra.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.activity.activities.ActivityActivitiesDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;

class AvailableActivityClickListener implements View.OnClickListener {
    final FragmentAll fragment; final AvailableActivity activity;
    AvailableActivityClickListener(FragmentAll fragment, AvailableActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String id = activity.getEventId();
        if (!TextUtils.isEmpty(id)) {
            // Assumes the id has at least two characters, e.g. "abc12" becomes "abc"; a null or
            // empty id skips the click entirely.
            id = id.substring(0,id.length()-2);
            Intent intent = new Intent(fragment.activity, ActivityActivitiesDetail.class);
            intent.putExtra("activityObj", id);
            fragment.activity.startActivity(intent);
        }
    }
}
