package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityLoginGuide;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the app from the launcher activity
 * that the manifest names, with the backend stand-in running, goes where it leads, and saves a PNG
 * of each screen under target/start/. First start: the loading screen, the intro, its login button's
 * mobile and SMS code screen, and after the log-in the main screen with its home tab filled. A later start: the
 * loading screen, then the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobTest {

    @Test
    public void start() throws Exception {
        shot(launch(), "1-first-start-loading");
        Activity intro = follow(ActivityLoginGuide.class);
        shot(intro, "2-first-start-intro");

        click(intro.findViewById(R.id.btn_login));
        Activity login = follow(LLActivityLogin.class);
        ((LLEditText) login.findViewById(R.id.et_register_mobile)).setText("13800000001");
        click(login.findViewById(R.id.tv_register_verify_code));
        waitFor("the SMS code", () -> Backend.lastSmsCode("13800000001") != null);
        ((LLEditText) login.findViewById(R.id.et_verify_code)).setText(Backend.lastSmsCode("13800000001"));
        shot(login, "3-login");
        click(login.findViewById(R.id.btn_register));
        Activity main = follow(ActivityTenant.class);
        shot(main, "4-main-after-log-in-with-new-user-guide");
        // the user taps the new-user guides away, one after the other
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        View guide;
        while ((guide = decor.getChildAt(decor.getChildCount() - 1)) instanceof GuideView) {
            click(guide);
            waitForRequests();
        }
        shot(main, "5-main-after-log-in");

        shot(launch(), "6-later-start-loading");
        shot(follow(ActivityTenant.class), "7-later-start-main");
    }

    /** Starts the activity that the manifest marks MAIN/LAUNCHER. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        return open(Class.forName(launcher.name).asSubclass(Activity.class), main);
    }

    /** Opens the screen the app started next, once its requests are answered. */
    private static Activity follow(Class<? extends Activity> type) {
        Activity next = open(type, waitForStart(type));
        waitForRequests();
        waitForRequests();
        return next;
    }

    private static void shot(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png").getAbsoluteFile();
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + screen.getClass().getSimpleName() + ": " + file);
    }
}
