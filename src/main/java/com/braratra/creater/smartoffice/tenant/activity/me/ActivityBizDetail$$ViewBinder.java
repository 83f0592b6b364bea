/*
 * Binds the business-type ListView into the mLvCompanyType field and clears it on unbind; the
 * lookup is required, so bind fails if the layout lacks that id.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityBizDetail$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityBizDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_company_biz_type, "field 'mLvCompanyType'");
    target.mLvCompanyType = finder.castView(view, R.id.lv_company_biz_type, "field 'mLvCompanyType'");
  }

  @Override
  public void unbind(T target) {
    target.mLvCompanyType = null;
  }
}
