/*
 * Extends the scan base binder with the title frame field and the verify button's click listener.
 * Both bind and unbind call the parent first, so the base fields are handled as well.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityScanBase$$ViewBinder;

public class ActivitySettleScan$$ViewBinder<T extends ActivitySettleScan> extends ActivityScanBase$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.fl_title_wrapper, "field 'mFlTitle'");
		target.mFlTitle = finder.castView(view, R.id.fl_title_wrapper, "field 'mFlTitle'");
		// tv_verify has no field, only the onVerify listener.
		view = finder.findRequiredView(source, R.id.tv_verify, "method 'onVerify'");
		view.setOnClickListener(new SettleScanVerifyClick(this, target));
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mFlTitle = null;
	}
}
