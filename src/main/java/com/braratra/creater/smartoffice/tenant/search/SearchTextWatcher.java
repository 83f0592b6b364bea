/*
 * Restores ActivitySearch's initial view when the input text becomes empty. It hides
 * fragmentSearchResult, shows fragmentSearch, and resets the results to their first tab. The other
 * watcher callbacks are empty.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

class SearchTextWatcher implements LLEditText.LLTextWatcher {
  final ActivitySearch search;

  SearchTextWatcher(ActivitySearch search) {
    this.search = search;
  }

  @Override public void afterTextChanged(View p0, Editable p1) {
    // Triggers only on empty text, for example after the last character is deleted. Non-empty
    // edits leave the current fragment showing.
    if (p1.length() == 0) {
      // 隐藏和显示fragment
      FragmentTransaction transaction =
              search.getSupportFragmentManager().beginTransaction();
      transaction.hide(search.fragmentSearchResult);
      transaction.show(search.fragmentSearch);
      transaction.commit();
      // 切换回来原始状态
      search.fragmentSearchResult.showFirstTab();
    }
  }

  @Override public void beforeTextChanged(View p0, CharSequence p1, int p2, int p3, int p4) {

  }

  @Override public void onTextChanged(View p0, CharSequence p1, int p2, int p3, int p4) {

  }
}
