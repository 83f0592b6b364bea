package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.os.Looper;

import com.braratra.creater.smartoffice.tenant.widget.toast.ToastCompat;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(final Context context, final String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Looper.prepare() throws if this thread already has a Looper. loop() then blocks the
        // thread so the toast can be shown.
        Looper.prepare();
        ToastCompat.makeText(context.getApplicationContext(), message,0).show();
        Looper.loop();
    }
}
