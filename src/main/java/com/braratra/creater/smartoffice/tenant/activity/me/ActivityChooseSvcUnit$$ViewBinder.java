/*
 * Sets ActivityChooseSvcUnit's mLvUnits to the view with id view_content_container, cast to a
 * ListView, when bind runs, and sets it back to null in unbind so the activity no longer holds it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityChooseSvcUnit$$ViewBinder<T extends ActivityChooseSvcUnit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvUnits = finder.castView((View) finder.findRequiredView(source, R.id.view_content_container, "field 'mLvUnits'"), R.id.view_content_container, "field 'mLvUnits'");
  }

  @Override public void unbind(T target) {
    target.mLvUnits = null;
  }
}
