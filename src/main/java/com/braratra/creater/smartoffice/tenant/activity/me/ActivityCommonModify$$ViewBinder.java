/*
 * Binds the single input field of ActivityCommonModify by id, failing if the layout lacks
 * et_input, and clears the field on unbind so the activity drops the view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

public class ActivityCommonModify$$ViewBinder<T extends ActivityCommonModify> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtInput = finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'"), R.id.et_input, "field 'mEtInput'");
  }

  @Override public void unbind(T target) {
    target.mEtInput = null;
  }
}
