/*
 * Sets ActivityChooseCompanyType's mLvCompanyType to the view with id lv_company_type, cast to
 * that field's type, when bind runs, and sets it back to null in unbind so the activity stops
 * holding the view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityChooseCompanyType$$ViewBinder<T extends ActivityChooseCompanyType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLvCompanyType = finder.castView((View) finder.findRequiredView(source, R.id.lv_company_type, "field 'mLvCompanyType'"), R.id.lv_company_type, "field 'mLvCompanyType'");
  }

  @Override public void unbind(T target) {
    target.mLvCompanyType = null;
  }
}
