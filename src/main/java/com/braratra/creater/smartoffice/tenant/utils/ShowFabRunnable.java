/*
 * Shows the button held in the behavior's fab field when the delayed post runs.
 */
package com.braratra.creater.smartoffice.tenant.utils;

class ShowFabRunnable implements Runnable {

    final CustomScrollAwareBehavior   behavior;

    ShowFabRunnable(CustomScrollAwareBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void run()  {
        this.behavior.fab.show();
    }
}
