/*
 * Runnable with the same effect as PersonalCirclesRefreshTask: each run calls loadTopics(false) on
 * the personal circles screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

class PersonalCirclesRefreshTaskTwo implements Runnable {
    final ActivityPersonalCircles circles;

    PersonalCirclesRefreshTaskTwo(ActivityPersonalCircles circles) {
        this.circles = circles;
    }

    @Override
    public void run() {
        this.circles.loadTopics(false);
    }
}
