/*
 * Opens a map through LLUtils.openBaiduMap, using the latitude, longitude, space group name and
 * address of the space item held by the bridge's activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

class OpenMapRunnable implements Runnable {
    final ActivitySpaceDetail.SpaceJsBridge owner;

    OpenMapRunnable(ActivitySpaceDetail.SpaceJsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // spaceItem is read when run executes, not when the runnable is built, so the map shows
        // whatever item the activity holds at that moment.
        LLUtils.openBaiduMap(this.owner.context,
                this.owner.context.spaceItem.getLat(),
                this.owner.context.spaceItem.getLon(),
                this.owner.context.spaceItem.getSpaceGroupName(),
                this.owner.context.spaceItem.getAddress());
    }
}
