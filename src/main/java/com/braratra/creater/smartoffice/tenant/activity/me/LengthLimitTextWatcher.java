/*
 * Shows a length warning after each edit of the company text once it reaches 50 characters. E.g.
 * 49 characters gives no toast, while 50 or more triggers the toast formatted with 50 on every
 * further edit.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.text.Editable;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

class LengthLimitTextWatcher implements LLEditText.LLTextWatcher {
  final ActivityModifyCompany company;

  LengthLimitTextWatcher(ActivityModifyCompany company) {
    this.company = company;
  }

  @Override public void beforeTextChanged(View view, CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(View view, CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(View view, Editable s) {
      if (s.length() > 49 ) {
          company.showToast(company.getString(R.string.toast_length_beyond_format, 50));
      }
  }
}
