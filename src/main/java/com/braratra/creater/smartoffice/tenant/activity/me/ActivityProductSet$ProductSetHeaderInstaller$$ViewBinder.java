/*
 * Binds the header views of ActivityProductSet's usage panel to a ProductSetHeaderInstaller. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target, and it registers one click listener on the load-failure wrapper. unbind nulls every
 * field that bind set, so the target no longer holds the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.CircleProgressBar;

/**
 * 套餐统计图
 */
public class ActivityProductSet$ProductSetHeaderInstaller$$ViewBinder<T extends ActivityProductSet.ProductSetHeaderInstaller>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, so a header layout that lacks one of these ids
     * makes binding fail instead of leaving a field null; the description strings name the field
     * in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mCircleProgressBar = (CircleProgressBar) finder.castView((View) finder.findRequiredView(source,
                        R.id.cpb_product_using, "field 'mCircleProgressBar'"), R.id.cpb_product_using, "field 'mCircleProgressBar'");
        target.mTvLeftHour = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_product_set_left_time_hour, "field 'mTvLeftHour'"), R.id.tv_product_set_left_time_hour, "field 'mTvLeftHour'");
        target.mTvLeftMinute = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_product_set_left_time_minute, "field 'mTvLeftMinute'"), R.id.tv_product_set_left_time_minute, "field 'mTvLeftMinute'");
        target.mTvTotalTime = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_product_set_total_time, "field 'mTvTotalTime'"), R.id.tv_product_set_total_time, "field 'mTvTotalTime'");
        target.mTvTimeLimit = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_product_set_time_limit, "field 'mTvTimeLimit'"), R.id.tv_product_set_time_limit, "field 'mTvTimeLimit'");

        // The failure wrapper is looked up once and used twice: as the mLlLoadFailWrapper field
        // and as the view that gets the reload click listener.
        View view = (View) finder.findRequiredView(source, R.id.ll_load_fail_view_wrapper,
                "field 'mLlLoadFailWrapper' and method 'reloadRecord'");
        target.mLlLoadFailWrapper = (LinearLayout) finder.castView(view, R.id.ll_load_fail_view_wrapper, "field 'mLlLoadFailWrapper'");
        view.setOnClickListener(new ProductSetHeaderReloadClick(this, target));

        target.mLlEmptyViewWrapper = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_empty_view_wrapper, "field 'mLlEmptyViewWrapper'"), R.id.ll_empty_view_wrapper, "field 'mLlEmptyViewWrapper'");
    }

    /**
     * Clears all seven fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.mCircleProgressBar = null;
        target.mTvLeftHour = null;
        target.mTvLeftMinute = null;
        target.mTvTotalTime = null;
        target.mTvTimeLimit = null;
        target.mLlLoadFailWrapper = null;
        target.mLlEmptyViewWrapper = null;
    }
}
