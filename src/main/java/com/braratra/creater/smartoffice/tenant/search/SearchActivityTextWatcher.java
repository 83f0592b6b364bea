/*
 * Switches ActivitySearchActivity back from the result fragment to fragmentActivitySearch once the
 * input text becomes empty. Typing new text does not switch back, because the result fragment is
 * shown only by the editor action listener.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

class SearchActivityTextWatcher implements LLEditText.LLTextWatcher {
  final ActivitySearchActivity activity;

  SearchActivityTextWatcher(ActivitySearchActivity activity) {
    this.activity = activity;
  }

  @Override public void afterTextChanged(View p0, Editable p1) {
    // Only an empty editable triggers the swap. For example, deleting the last character hides
    // fragmentSearchActivity and shows fragmentActivitySearch.
    if (p1.length() == 0) {
      // 隐藏和显示fragment
      FragmentTransaction transaction =
              activity.getSupportFragmentManager().beginTransaction();
      transaction.hide(activity.fragmentSearchActivity);
      transaction.show(activity.fragmentActivitySearch);
      transaction.commit();
    }
  }

  @Override public void beforeTextChanged(View p0, CharSequence p1, int p2, int p3, int p4) {

  }

  @Override public void onTextChanged(View p0, CharSequence p1, int p2, int p3, int p4) {

  }
}
