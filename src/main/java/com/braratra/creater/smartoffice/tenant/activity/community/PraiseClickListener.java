/*
 * Forwards a debounced click on the circle detail screen to toPraise, passing the clicked view as
 * a TextView.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class PraiseClickListener extends DebouncingOnClickListener {
    final ActivityCircleDetail$$ViewBinder binder;
    final ActivityCircleDetail detail;
    final ButterKnife.Finder finder;

    PraiseClickListener(ActivityCircleDetail$$ViewBinder activityCircleDetail$$ViewBinder,ActivityCircleDetail activityCircleDetail,ButterKnife.Finder finder){
        binder = activityCircleDetail$$ViewBinder;
        detail = activityCircleDetail;
        this.finder = finder;
    }

	@Override
	public void doClick(View view) {
		// ButterKnife's castParam casts the view to TextView and names doClick and toPraise in its
		// error if the cast fails.
		detail.toPraise((TextView)finder.castParam(view, "doClick", 0, "toPraise", 0));
	}
}
