/*
 * Watches an LLEditText for ActivityModifyTitlePosition and shows a toast with the formatted
 * length message once the text passes 44 characters. The before and on-change callbacks do
 * nothing.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.text.Editable;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

class TitlePositionTextWatcher
  implements LLEditText.LLTextWatcher
{
  final ActivityModifyTitlePosition position;
  
  TitlePositionTextWatcher(ActivityModifyTitlePosition position)
  {
    this.position = position;
  }
  
  @Override
  public void afterTextChanged(View view, Editable editable)
  {
    // Any length of 45 or more shows the toast naming 45, without trimming the text. For example,
    // typing a 45th character shows it, and every later edit that leaves 45 or more shows it
    // again.
    if (editable.length() > 44) {
      position.showToast(position.getString(R.string.toast_length_beyond_format, new Object[] { Integer.valueOf(45) }));
    }
  }
  
  @Override
  public void beforeTextChanged(View view, CharSequence text, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(View view, CharSequence text, int start, int before, int count) {}
}
