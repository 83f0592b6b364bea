/*
 * Click listener bound to one SpaceInfo that asks the ActivityKeyBase for that space's group
 * devices, passing the group id as a string.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;

class SpaceGroupClickListener implements View.OnClickListener {
    final ActivityKeyBase base;
    final SpaceInfo info;

    SpaceGroupClickListener(ActivityKeyBase activitykeybase, SpaceInfo spaceinfo) {
        base = activitykeybase;
        info = spaceinfo;
    }

    @Override
    public void onClick(View view) {
        base.requestSpaceGroupDevice(String.valueOf(info.getSpaceGroupId()));
    }
}
