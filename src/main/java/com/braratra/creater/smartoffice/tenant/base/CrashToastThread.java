/*
 * Shows the crash toast from a fresh thread. It prepares a looper, which Toast needs, then loops
 * so the toast can display while the crashing thread sleeps.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.os.Looper;
import android.widget.Toast;

import com.braratra.creater.smartoffice.tenant.R;

class CrashToastThread extends Thread {
  final CrashHandler handler;

  CrashToastThread(CrashHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    Looper.prepare();

    Toast toast = Toast.makeText(handler.context, R.string.error_crash, Toast.LENGTH_LONG);
    toast.show();

    Looper.loop();
  }
}
