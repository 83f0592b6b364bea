/*
 * Runnable that calls loadTopics(false) on the personal circles screen each time it is run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

class PersonalCirclesRefreshTask implements Runnable {
    final ActivityPersonalCircles circles;

    PersonalCirclesRefreshTask(ActivityPersonalCircles circles) {
        this.circles = circles;
    }

    @Override
    public void run() {
        this.circles.loadTopics(false);
    }
}
