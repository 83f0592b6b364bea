/*
 * Connects a FragmentSpace to its inflated layout. bind looks up five required views by id and
 * stores them in the target's package-visible fields, then sets click listeners on three more
 * views; unbind nulls the same five fields. Each findRequiredView call carries a description
 * naming the field or method that needs the view, which ButterKnife puts in the exception it
 * throws when the id is missing from the layout.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

public class FragmentSpace$$ViewBinder<T extends FragmentSpace> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found and stored before the next lookup, so a missing id stops binding at that
     * point, with the earlier fields already set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPullToRefreshLv'");
        target.mPullToRefreshLv = finder.castView(view, R.id.view_content_container, "field 'mPullToRefreshLv'");
        view = finder.findRequiredView(source, R.id.view_title_container, "field 'mTopTitleBar'");
        // The title bar is kept as a plain View, so no cast is needed.
        target.mTopTitleBar = view;
        view = finder.findRequiredView(source, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlTopCafeUsingIndicator'");
        target.mRlTopCafeUsingIndicator = finder.castView(view, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlTopCafeUsingIndicator'");
        view = finder.findRequiredView(source, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
        target.mTvUsingCampusSpaceName = finder.castView(view, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
        view = finder.findRequiredView(source, R.id.ll_qrcode_wrapper, "field 'mLLQrcodeWrapper'");
        target.mLLQrcodeWrapper = finder.castView(view, R.id.ll_qrcode_wrapper, "field 'mLLQrcodeWrapper'");
        // The three clickable views are not stored in fields. Each gets its own listener object,
        // built with this binder and the target.
        view = finder.findRequiredView(source, R.id.img_qrcode, "method 'onTopClick'");
        view.setOnClickListener(
                new FragmentSpaceTopClickFirst(this, target)
        );
        view = finder.findRequiredView(source, R.id.img_key, "method 'onTopClick'");
        view.setOnClickListener(
                new FragmentSpaceTopClickSecond(this, target)
        );
        view = finder.findRequiredView(source, R.id.iv_space_search, "method 'onSpaceSearch'");
        view.setOnClickListener(
                new FragmentSpaceSearchClick(this, target)
        );
    }

    /**
     * Only the five stored fields are cleared. The click listeners stay on their views.
     */
    @Override public void unbind(T target) {
        target.mPullToRefreshLv = null;
        target.mTopTitleBar = null;
        target.mRlTopCafeUsingIndicator = null;
        target.mTvUsingCampusSpaceName = null;
        target.mLLQrcodeWrapper = null;
    }
}
