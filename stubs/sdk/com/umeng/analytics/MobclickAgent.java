// Stand-in for Umeng analytics (can't be had here): records events and does nothing else.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    static final List<String> events = new ArrayList<>();

    /**
     * This stub only keeps events in this in-memory list, unlike Umeng, which reports them.
     */
    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onPageStart(String page) {
        events.add("page_start:" + page);
    }

    public static void onPageEnd(String page) {
        events.add("page_end:" + page);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void setDebugMode(boolean enabled) {
    }
}
