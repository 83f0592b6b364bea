/*
 * Returns ActivitySearchResource to fragmentResourceSearch whenever its input text becomes empty.
 * The other two watcher callbacks do nothing, and showing results again happens only through the
 * editor action listener.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

class SearchResourceTextWatcher implements LLEditText.LLTextWatcher {
  final ActivitySearchResource resource;

  SearchResourceTextWatcher(ActivitySearchResource resource) {
    this.resource = resource;
  }

  @Override public void afterTextChanged(View p0, Editable p1) {
    // Only an empty editable swaps the fragments. Clearing the field hides fragmentSearchResource
    // and shows fragmentResourceSearch in one transaction.
    if (p1.length() == 0) {
      // 隐藏和显示fragment
      FragmentTransaction transaction =
              resource.getSupportFragmentManager().beginTransaction();
      transaction.hide(resource.fragmentSearchResource);
      transaction.show(resource.fragmentResourceSearch);
      transaction.commit();
    }
  }

  @Override public void beforeTextChanged(View p0, CharSequence p1, int p2, int p3, int p4) {

  }

  @Override public void onTextChanged(View p0, CharSequence p1, int p2, int p3, int p4) {

  }
}
