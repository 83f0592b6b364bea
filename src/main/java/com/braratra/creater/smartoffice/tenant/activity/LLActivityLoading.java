/*
 * Splash screen that shows the loading layout, waits one second, then picks the next screen from
 * login and preference state and finishes itself. The checks run in order. A first start without
 * login opens the login guide and clears the first-start flag. A logged-in user with the gesture
 * lock on and a stored gesture opens the gesture screen, marked as coming from loading. Anything
 * else opens the main tenant screen.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityOpenGesturePwd;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;

/**
 * 启动页: shows the loading screen while the base class syncs the device, then opens the login guide
 * (first start), the gesture lock (logged in with a gesture password) or else the main screen.
 */
public class LLActivityLoading extends LLActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // Posted on the decor view so the choice is made 1000 ms after the layout is set.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextScreen();
            }
        }, 1000);
    }

    private void openNextScreen() {
        Intent intent;
        // The default true makes a missing isFirstStart preference count as a first start; writing
        // false here means the guide is shown once.
        if (!LoginUtils.isLoggedIn(this) && PrefsHelper.getBoolean(this, "isFirstStart", true, true)) {
            PrefsHelper.putBoolean(this, "isFirstStart", false);
            intent = new Intent(this, ActivityLoginGuide.class);
        } else if (LoginUtils.isLoggedIn(this) && PrefsHelper.getBoolean(this, LLUtils.md5WithUserId("isOpenGesturePwd")) && !TextUtils.isEmpty(PrefsHelper.getString(this, LLUtils.md5WithUserId("gesturePwd")))) {
            intent = new Intent(this, ActivityOpenGesturePwd.class);
            intent.putExtra("isFromLoading", true);
        } else {
            intent = new Intent(this, ActivityTenant.class);
        }
        startActivity(intent);
        finish();
        // Zero animations, so the splash is replaced without a transition.
        overridePendingTransition(0, 0);
    }
}
