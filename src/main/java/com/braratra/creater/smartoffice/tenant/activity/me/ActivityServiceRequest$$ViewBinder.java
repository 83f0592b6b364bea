/*
 * Binds the service request screen's pull-to-refresh list, found by view_content_container, into
 * the target's mPtrSr field and clears it on unbind. No listeners are attached here; the activity
 * installs its own in initViews.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

public class ActivityServiceRequest$$ViewBinder<T extends ActivityServiceRequest> implements ButterKnife.ViewBinder<T> {

	/**
	 * 绑定
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.mPtrSr = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.view_content_container, "field 'mPtrSr'"), R.id.view_content_container, "field 'mPtrSr'");
	}

	/**
	 * 解绑
	 */
	@Override
	public void unbind(T target) {
		target.mPtrSr = null;
	}

}
