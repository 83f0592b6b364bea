package com.braratra.creater.smartoffice.tenant.base;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper extends com.squareup.otto.Bus {

    private static MainThreadHelper instance;
    private Handler handler;

    /**
     * 构造函数
     */
    public MainThreadHelper() {
        // Bound to the main looper, so posted work runs on the UI thread whichever thread posts
        // it.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts on the main thread: from another thread, the event is handed to the main looper.
     */
    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadHelper.super.post(event);
                }
            });
        }
    }

    /**
     * 单例
     *
     * @return 单例
     */
    public static MainThreadHelper getInstance() {
        if (null == instance) {
            instance = new MainThreadHelper();
        }
        return instance;
    }
}
