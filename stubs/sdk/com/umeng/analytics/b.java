// Stand-in for the shrunk Umeng analytics calls (page start/end, resume/pause, debug and tracking
// switches) that LLApplication and LLActivityBase make: records page names and does nothing else.
package com.umeng.analytics;

import android.content.Context;

public class b {
    public static void a(String page) {
        MobclickAgent.events.add("page_start:" + page);
    }

    public static void b(String page) {
        MobclickAgent.events.add("page_end:" + page);
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(boolean enabled) {
    }

    public static void b(boolean enabled) {
    }
}
