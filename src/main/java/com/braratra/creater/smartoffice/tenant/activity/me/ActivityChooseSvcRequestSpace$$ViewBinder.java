/*
 * Sets ActivityChooseSvcRequestSpace's mLvSvcType to the view with id lv_svc_type, cast to a
 * ListView field, when bind runs, and sets it back to null in unbind so the activity no longer
 * refers to the view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityChooseSvcRequestSpace$$ViewBinder<T extends ActivityChooseSvcRequestSpace> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvSvcType = finder.castView((View) finder.findRequiredView(source, R.id.lv_svc_type, "field 'mLvSvcType'"), R.id.lv_svc_type, "field 'mLvSvcType'");
  }

  @Override public void unbind(T target) {
    target.mLvSvcType = null;
  }
}
