/*
 * Connects ActivityModifyLanguage to its layout for ButterKnife. bind looks up the two language
 * checkboxes by id and stores them in the activity's fields. It also routes each box's
 * checked-state changes to the matching handler on the activity, and unbind clears the two fields
 * again.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityModifyLanguage$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyLanguage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain both checkboxes.
    view = finder.findRequiredView(source, R.id.cb_lang_zh, "field 'mCbZh' and method 'zhCheckChanged'");
    target.mCbZh = finder.castView(view, R.id.cb_lang_zh, "field 'mCbZh'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          // Only isChecked is forwarded to the activity; the button argument is dropped.
          target.zhCheckChanged(isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_lang_en, "field 'mCbEn' and method 'enCheckChanged'");
    target.mCbEn = finder.castView(view, R.id.cb_lang_en, "field 'mCbEn'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.enCheckChanged(isChecked);
        }
      });
  }

  /**
   * Only the view fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mCbZh = null;
    target.mCbEn = null;
  }
}
