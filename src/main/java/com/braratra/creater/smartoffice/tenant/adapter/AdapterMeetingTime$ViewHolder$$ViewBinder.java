/*
 * Copies the row's views into an AdapterMeetingTime.ViewHolder by id and clears them again, acting
 * as the ButterKnife binder for that holder. bind looks up each of the twelve ids under the source
 * view and assigns each to the matching field, casting only where the field is narrower than View.
 * unbind nulls the same fields so the holder stops referencing the row.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterMeetingTime$ViewHolder$$ViewBinder<T extends AdapterMeetingTime.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is missing under the
     * source, so every id here must exist in the inflated item layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.line_begin, "field 'mLineBegin'");
        target.mLineBegin = view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        // castView turns the found view into the field's declared type, here TextView; mFlViewRoot
        // below gets its FrameLayout the same way.
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.line_center, "field 'mLineCenter'");
        target.mLineCenter = view;
        view = finder.findRequiredView(source, R.id.view_disable_time, "field 'mViewDisable'");
        target.mViewDisable = view;
        view = finder.findRequiredView(source, R.id.view_delay_time, "field 'mViewDelay'");
        target.mViewDelay = view;
        view = finder.findRequiredView(source, R.id.view_disable_time_1, "field 'mViewDisable1'");
        target.mViewDisable1 = view;
        view = finder.findRequiredView(source, R.id.view_delay_time_1, "field 'mViewDelay1'");
        target.mViewDelay1 = view;
        view = finder.findRequiredView(source, R.id.view_disable_time_2, "field 'mViewDisable2'");
        target.mViewDisable2 = view;
        view = finder.findRequiredView(source, R.id.view_delay_time_2, "field 'mViewDelay2'");
        target.mViewDelay2 = view;
        view = finder.findRequiredView(source, R.id.view_disable_time_3, "field 'mViewDisable3'");
        target.mViewDisable3 = view;
        view = finder.findRequiredView(source, R.id.view_delay_time_3, "field 'mViewDelay3'");
        target.mViewDelay3 = view;
        view = finder.findRequiredView(source, R.id.fl_root_view, "field 'mFlViewRoot'");
        target.mFlViewRoot = finder.castView(view, R.id.fl_root_view, "field 'mFlViewRoot'");
    }

    /**
     * Resets exactly the fields that bind set, so a field added to one method must also be added
     * to the other.
     */
    @Override public void unbind(T target) {
        target.mLineBegin = null;
        target.mTvTime = null;
        target.mLineCenter = null;
        target.mViewDisable = null;
        target.mViewDelay = null;
        target.mViewDisable1 = null;
        target.mViewDelay1 = null;
        target.mViewDisable2 = null;
        target.mViewDelay2 = null;
        target.mViewDisable3 = null;
        target.mViewDelay3 = null;
        target.mFlViewRoot = null;
    }
}
