/*
 * Click listener for one space group in the keys panel. Each instance keeps its SpaceInfo, and a
 * click passes that group's id, as a string, to ActivityTenant.requestSpaceGroupDevice.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;

/**
 * A space group in the keys panel: loads that group's devices.
 */
class TenantSpaceGroupClickListener implements View.OnClickListener {
    final ActivityTenant activity;
    final SpaceInfo space;

    TenantSpaceGroupClickListener(ActivityTenant activity, SpaceInfo space) {
        this.activity = activity;
        this.space = space;
    }

    @Override
    public void onClick(View view) {
        this.activity.requestSpaceGroupDevice(String.valueOf(this.space.getSpaceGroupId()));
    }
}
