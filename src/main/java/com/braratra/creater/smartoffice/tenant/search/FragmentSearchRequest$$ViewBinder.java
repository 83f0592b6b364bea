/*
 * Binds the three view fields of FragmentSearchRequest to their ids in the inflated layout, and
 * clears them again on unbind. findRequiredView throws an exception naming the field when an id is
 * missing, so each field is set only from a view that exists.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;

public class FragmentSearchRequest$$ViewBinder<T extends FragmentSearchRequest> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_wisdom_wrapper, "field 'mLlRequest'");
        target.mLlRequest = (LinearLayout) finder.castView(view, R.id.ll_wisdom_wrapper, "field 'mLlRequest'");
        view = finder.findRequiredView(source, R.id.view_content_container, "field 'mGvWisdom'");
        target.mGvWisdom = (StationaryGridview) finder.castView(view, R.id.view_content_container, "field 'mGvWisdom'");
        // mLineWisdom keeps the plain View type, so this view needs no cast.
        view = finder.findRequiredView(source, R.id.line_wisdom, "field 'mLineWisdom'");
        target.mLineWisdom = view;
    }

    @Override public void unbind(T target) {
        target.mLlRequest = null;
        target.mGvWisdom = null;
        target.mLineWisdom = null;
    }
}
