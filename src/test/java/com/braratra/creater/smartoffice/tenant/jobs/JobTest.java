package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.io.LLAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in, whose state
 * is back to its seed before each test. Requests run on worker threads; waitFor runs the main
 * looper until their answers have been handled. Conscrypt is off (pom.xml): the JDK's own TLS
 * serves the stand-in's https port and the app's https client.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshState() throws Exception {
        // ButterKnife's click debouncing is one static flag, which a click that throws or a click on
        // a detached view leaves off: each test starts with clicks on.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Backend.reset();
        LLUserDataEngine.clearCurrentUser();
    }

    /**
     * The app's requests still on their way get their answers within this test (before the next
     * reset makes their token unknown), and the screens of this test stop hearing the app's local
     * broadcasts: the support LocalBroadcastManager is a static singleton that Robolectric does not
     * reset, so without this a later test's log-in or log-out reaches them and their session-expired
     * answers log the later test's user out.
     */
    @After
    public void settleRequests() throws Exception {
        ThreadPoolExecutor tasks = requestPool();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = tasks.getTaskCount() == tasks.getCompletedTaskCount() ? quiet + 1 : 0;
            Thread.sleep(20);
        }
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        assertEquals("requests sent in clear", "", Backend.clearTextRequests());
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds; fails after 20 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity through its whole start-up (create, start, resume, visible). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app asks to start an activity of the given class, and returns its intent. */
    protected static Intent waitForStart(Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs the account in through the login screen, as a user does: mobile and password, or an SMS
     * code for an account that has no password. The login screen is closed again afterwards, and the
     * screens it started are dropped from the queue.
     */
    protected static LLUserData loginAs(String account) {
        ActivityController<LLActivityLogin> screen = Robolectric.buildActivity(LLActivityLogin.class).setup();
        LLActivityLogin login = screen.get();
        if (Backend.find("users", "account", account).get("_pwd").getAsString().isEmpty()) {
            View tab = login.findViewById(R.id.include_login_verify);
            ((LLEditText) tab.findViewById(R.id.et_login_mobile)).setText(account);
            click(tab.findViewById(R.id.tv_login_verify_code));
            waitFor("the SMS code", () -> Backend.lastSmsCode(account) != null);
            ((LLEditText) tab.findViewById(R.id.et_verify_code)).setText(Backend.lastSmsCode(account));
            click(tab.findViewById(R.id.btn_login_verify));
        } else {
            ((LLEditText) login.findViewById(R.id.activity_login_phonenum)).setText(account);
            ((LLEditText) login.findViewById(R.id.activity_login_pwd)).setText("123456");
            click(login.findViewById(R.id.btn_login_account));
        }
        waitFor("the log-in of " + account, () -> LoginUtils.isLoggedIn(RuntimeEnvironment.getApplication())
                && account.equals(LLUserDataEngine.getInstance().getUser().getAccount()));
        waitForRequests();
        screen.pause().stop().destroy();
        while (nextStarted() != null) {
            // dropped
        }
        return LLUserDataEngine.getInstance().getUser();
    }

    /** The fragment of exactly that class that an activity or fragment hosts, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(Object host, Class<T> type) {
        for (Fragment f : host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return (T) f;
            }
        }
        return null;
    }

    /** Runs the looper a second on, then until the app's request pool and the main looper are idle. */
    protected static void waitForRequests() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ThreadPoolExecutor pool = requestPool();
        waitFor("the requests", () -> pool.getTaskCount() == pool.getCompletedTaskCount()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static ThreadPoolExecutor requestPool() {
        try {
            Field pool = LLAsyncTask.class.getDeclaredField("sExecutor");
            pool.setAccessible(true);
            return (ThreadPoolExecutor) pool.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
