/*
 * Binds ActivityModifyGender's two checkboxes to the views cb_gender_male and cb_gender_female.
 * Each box's checked-state changes are routed to maleCheckChanged or femaleCheckChanged with the
 * new state.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityModifyGender$$ViewBinder<T extends ActivityModifyGender>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_gender_male, "field 'mCbMale' and method 'maleCheckChanged'");
    target.mCbMale = finder.castView(view, R.id.cb_gender_male, "field 'mCbMale'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // p1 is the new checked state; the button argument p0 is not forwarded.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.maleCheckChanged(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_gender_female, "field 'mCbFemale' and method 'femaleCheckChanged'");
    target.mCbFemale = finder.castView(view, R.id.cb_gender_female, "field 'mCbFemale'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.femaleCheckChanged(p1);
        }
      });
  }

  /**
   * Only the fields are nulled; the views keep their listeners, which still reference the target.
   */
  @Override public void unbind(T target) {
    target.mCbMale = null;
    target.mCbFemale = null;
  }
}
