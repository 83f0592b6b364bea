/*
 * Binds the pull-to-refresh list from view_content_container into the base fragment's ptrLv field
 * and clears that field again on unbind. A layout without that id makes binding fail.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class FragmentPtrBase$$ViewBinder<T extends FragmentPtrBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'ptrLv'");
    target.ptrLv = finder.castView(view, R.id.view_content_container, "field 'ptrLv'");
  }

  @Override public void unbind(T target) {
    target.ptrLv = null;
  }
}
