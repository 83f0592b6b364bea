/*
 * Binds ActivityVenueAddr's list view field and sets its item click listener; unbind clears the
 * field.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityVenueAddr$$ViewBinder<T extends ActivityVenueAddr> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onItemClicked'");
        // The same view is stored as a ListView and used as an AdapterView for item clicks. The
        // lookup fails with the quoted description if the id is missing.
        target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new VenueAddrItemClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
