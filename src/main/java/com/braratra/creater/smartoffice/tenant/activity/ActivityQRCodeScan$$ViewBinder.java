/*
 * Extends the base scanner binder. bind lets the superclass bind its own views first, then looks
 * up the title wrapper. unbind clears the superclass fields before nulling mFlTitle.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityScanBase$$ViewBinder;

public class ActivityQRCodeScan$$ViewBinder<T extends ActivityQRCodeScan> extends ActivityScanBase$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The title wrapper must be in the layout, since findRequiredView fails otherwise.
    view = finder.findRequiredView(source, R.id.fl_title_wrapper, "field 'mFlTitle'");
    target.mFlTitle = finder.castView(view, R.id.fl_title_wrapper, "field 'mFlTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mFlTitle = null;
  }
}
