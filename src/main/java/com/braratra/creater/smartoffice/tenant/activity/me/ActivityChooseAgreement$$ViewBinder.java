/*
 * Binds the agreement list to mLvSvcType and clears it on unbind; item clicks are wired by the
 * activity itself in initViews.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityChooseAgreement$$ViewBinder<T extends ActivityChooseAgreement> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_svc_type, "field 'mLvSvcType'");
        target.mLvSvcType = finder.castView(view, R.id.lv_svc_type, "field 'mLvSvcType'");
    }

    @Override public void unbind(T target) {
        target.mLvSvcType = null;
    }
}
