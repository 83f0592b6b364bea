// Stand-in for the MobSDK (ShareSDK's core), a sign-in and share service that can't be had here.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
