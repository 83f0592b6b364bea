/*
 * Click handler that copies the copiedText held by AdapterCircles to the clipboard, closes that
 * adapter's popupWindow and shows a toast. It reads context, copiedText and popupWindow from the
 * shared adapter, so all three must be set before a click arrives.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.braratra.creater.smartoffice.tenant.R;

class CirclesCopyClickListener implements View.OnClickListener {
  final AdapterCircles circles;

  CirclesCopyClickListener(AdapterCircles circles) {
    this.circles = circles;
  }

  @Override
  public void onClick(View view) {
    ClipboardManager cm = (ClipboardManager) circles.context.getSystemService(Context.CLIPBOARD_SERVICE);
    cm.setText(circles.copiedText);
    circles.popupWindow.dismiss();
    // 复制成功通知
    Toast.makeText(circles.context, circles.context.getString(R.string.toast_copy_success), Toast.LENGTH_LONG).show();
  }
}
