/*
 * Forwards every checked-state change of its compound button to language.zhCheckChanged with the
 * new state; it has no debouncing, so both checking and unchecking reach the activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.widget.CompoundButton;

class ChineseCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final ActivityModifyLanguage$$ViewBinder binder;
  final ActivityModifyLanguage language;

  ChineseCheckedChangeListener(ActivityModifyLanguage$$ViewBinder binder,
      ActivityModifyLanguage language) {
    this.binder = binder;
    this.language = language;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    language.zhCheckChanged(isChecked);
  }
}
