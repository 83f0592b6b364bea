/*
 * Connects ActivityExpressServer to its layout: bind looks up the required list view by id and
 * stores it in mListView, failing at once with the field description if the view is missing or of
 * the wrong type; unbind clears the field.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityExpressServer$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityExpressServer>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
