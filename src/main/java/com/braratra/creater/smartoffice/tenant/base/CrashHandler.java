/*
 * Installs itself as the process-wide uncaught-exception handler. On a crash it prints and logs
 * the throwable, cancels all notifications, and starts a thread that shows a crash toast. It then
 * sleeps three seconds so the toast can appear before the crash goes to the handler that was
 * installed before. install must run first, since context stays null until then.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.NotificationManager;
import android.content.Context;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = new CrashHandler();

    Context context;

    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void install(Context c) {
        this.context = c;
        // The previous handler is saved before replacement so the crash can still be handed on.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        Logger.writeCrashLog(e);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();

        new CrashToastThread(this).start();

        try {
            Thread.sleep(3000);
        } catch (InterruptedException e1) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
