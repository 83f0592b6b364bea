/*
 * Binds ActivityPolicyWebView's web view, loading progress bar and content FrameLayout to
 * wb_common, pb_loading and view_content_container, and unbind sets all three back to null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

@SuppressWarnings("unchecked")
public class ActivityPolicyWebView$$ViewBinder<T extends ActivityPolicyWebView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.wb_common, "field 'mWebView'");
		target.mWebView = (ContextWebView) finder.castView(view, R.id.wb_common, "field 'mWebView'");
		view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
		target.mPbLoading = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
		// view_content_container must be a FrameLayout here; the activity pads it for the status
		// bar in initViews.
		view = finder.findRequiredView(source, R.id.view_content_container, "field 'mFlContent'");
		target.mFlContent = (FrameLayout) finder.castView(view, R.id.view_content_container, "field 'mFlContent'");
	}

	@Override
	public void unbind(T target) {
		target.mWebView = null;
		target.mPbLoading = null;
		target.mFlContent = null;
	}
}
