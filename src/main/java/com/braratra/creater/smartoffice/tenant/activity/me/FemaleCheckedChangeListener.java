/*
 * Forwards every checked-state change of its compound button to gender.femaleCheckChanged with the
 * new state, so unchecking is reported as well as checking, with no debouncing.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.widget.CompoundButton;

class FemaleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final ActivityModifyGender$$ViewBinder binder;
  final ActivityModifyGender gender;

  FemaleCheckedChangeListener(ActivityModifyGender$$ViewBinder binder,
      ActivityModifyGender gender) {
    this.binder = binder;
    this.gender = gender;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    gender.femaleCheckChanged(isChecked);
  }
}
