/*
 * Runnable that moves the personal circles list back to its first item by selecting position 0.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

class PersonalCirclesSelectionReset implements Runnable {
    final ActivityPersonalCircles circles;

    PersonalCirclesSelectionReset(ActivityPersonalCircles circles) {
        this.circles = circles;
    }

    @Override
    public void run() {
        this.circles.listView.setSelection(0);
    }
}
