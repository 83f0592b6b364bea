package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.os.Handler;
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
        // The toast is shown on the main thread's Looper, so this thread is never blocked.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastCompat.makeText(context.getApplicationContext(), message,0).show();
            }
        });
    }
}
