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
