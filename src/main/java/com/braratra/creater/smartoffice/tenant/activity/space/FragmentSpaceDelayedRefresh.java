/*
 * Reloads the space fragment when run: it calls loadHomeData with true first, then
 * loadDefaultSettings.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

class FragmentSpaceDelayedRefresh implements Runnable {
  final FragmentSpace space;

  FragmentSpaceDelayedRefresh(FragmentSpace space) {
    this.space = space;
  }

  @Override public void run() {
    space.loadHomeData(true);
    space.loadDefaultSettings();
  }
}
