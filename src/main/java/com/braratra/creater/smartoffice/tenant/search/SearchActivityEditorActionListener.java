/*
 * Starts a search from ActivitySearchActivity's input when the keyboard's search action or an
 * Enter key event arrives. A non-empty trimmed keyword hides fragmentActivitySearch, shows
 * fragmentSearchActivity, and saves history for signed-in users. It then hides the keyboard and
 * calls searchAndRequest.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;

class SearchActivityEditorActionListener implements TextView.OnEditorActionListener {
  final ActivitySearchActivity activity;

  SearchActivityEditorActionListener(ActivitySearchActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
    // The key event may be null for IME actions, hence the null check before reading its key code.
    if (p1 == EditorInfo.IME_ACTION_SEARCH
            || (p2 != null && p2.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      // 搜索
      String keyword = p0.getText().toString().trim();
      // Example: "   " trims to an empty string, so a prompt is toasted and false is returned,
      // leaving the event unconsumed.
      if (TextUtils.isEmpty(keyword)) {
        activity.showToast(activity.getString(R.string.hint_input_content));
        return false;
      }
      FragmentTransaction transaction =
              activity.getSupportFragmentManager().beginTransaction();
      transaction.hide(activity.fragmentActivitySearch);
      transaction.show(activity.fragmentSearchActivity);
      transaction.commit();
      // 保存搜索历史
      if (!TextUtils.isEmpty(LLUserDataEngine.getInstance()
              .getUser().getUserId())) {
        activity.fragmentActivitySearch.addHistory(keyword);
      }
      //隐藏键盘
      activity.hideKeyboard();
      // 开始搜索
      activity.fragmentSearchActivity.searchAndRequest(keyword);
      // The result fragment is shown before the search is sent with the trimmed keyword.
      return true;
    }
    return false;
  }
}
