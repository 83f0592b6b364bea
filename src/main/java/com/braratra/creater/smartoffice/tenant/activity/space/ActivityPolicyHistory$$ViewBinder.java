/*
 * Binds the pull-to-refresh list with id view_content_container into
 * ActivityPolicyHistory.mPtrHistory, and unbind sets that field back to null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

@SuppressWarnings("unchecked")
public class ActivityPolicyHistory$$ViewBinder<T extends ActivityPolicyHistory> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field name when the id is missing from the
		// layout, and castView fails the same way on a type mismatch.
		view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPtrHistory'");
		target.mPtrHistory = (PullToRefreshListView) finder.castView(view, R.id.view_content_container, "field 'mPtrHistory'");
	}

	@Override
	public void unbind(T target) {
		target.mPtrHistory = null;
	}
}
