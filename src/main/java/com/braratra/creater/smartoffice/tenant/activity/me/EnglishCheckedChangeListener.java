/*
 * Forwards every checked-state change of its compound button to language.enCheckChanged with the
 * new state; it has no debouncing, so both checking and unchecking reach the activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.widget.CompoundButton;

class EnglishCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final ActivityModifyLanguage$$ViewBinder binder;
  final ActivityModifyLanguage language;

  EnglishCheckedChangeListener(ActivityModifyLanguage$$ViewBinder binder,
      ActivityModifyLanguage language) {
    this.binder = binder;
    this.language = language;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    language.enCheckChanged(isChecked);
  }
}
