/*
 * Binds the balance list: bind finds the required lv_balances view and stores it, cast, in
 * target.mListView. unbind clears that field.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityChooseBalance$$ViewBinder<T extends ActivityChooseBalance> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_balances, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_balances, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
