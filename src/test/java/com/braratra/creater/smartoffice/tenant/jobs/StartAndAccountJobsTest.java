package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityLoginGuide;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLoading;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs of start, login and account (J1..J11). */
public class StartAndAccountJobsTest extends JobTest {

    /** J1: the launcher sends a logged-out user to the guide, whose login button opens the login screen. */
    @Test
    public void firstRunGuideLeadsToLogin() {
        open(LLActivityLoading.class);
        Intent guide = waitForStart(ActivityLoginGuide.class);

        ActivityLoginGuide guideScreen = open(ActivityLoginGuide.class, guide);
        click(guideScreen.findViewById(R.id.btn_login));
        Intent login = waitForStart(LLActivityLogin.class);
        assertTrue(login.getBooleanExtra("loginClick", false));
    }

    /** J2: mobile and password log in through the RSA-encrypted request; the session is kept. */
    @Test
    public void logInWithMobileAndPassword() {
        LLActivityLogin login = open(LLActivityLogin.class);
        ((LLEditText) login.findViewById(R.id.activity_login_phonenum)).setText("13800000001");
        ((LLEditText) login.findViewById(R.id.activity_login_pwd)).setText("123456");
        click(login.findViewById(R.id.btn_login_account));

        waitFor("the session", () -> LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication()));
        assertEquals("13800000001", LLUserDataEngine.getInstance().getUser().getAccount());
    }
}
