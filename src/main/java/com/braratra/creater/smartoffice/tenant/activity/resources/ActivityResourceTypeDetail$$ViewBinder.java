/*
 * Wires ActivityResourceTypeDetail to its layout: bind looks up the view_content_container list,
 * stores it in mListView and sends its item clicks to onTypeDetail through
 * ResourceTypeDetailItemClickListener, while unbind only clears mListView.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityResourceTypeDetail$$ViewBinder<T extends ActivityResourceTypeDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onTypeDetail'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ResourceTypeDetailItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
