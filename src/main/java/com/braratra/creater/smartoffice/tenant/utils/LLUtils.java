package com.braratra.creater.smartoffice.tenant.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityNewServiceRequest;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityVipIntroductionWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityExpressServer;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityPolicyTest;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceList;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityToBuiness;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityVenueBooking;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.LLApplication;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.widget.toast.ToastCompat;
import com.umeng.analytics.MobclickAgent;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The app's shared helpers: digests and request signing, screen metrics, toasts, the login and
 * membership gates, the app's data folders, and date and money formatting.
 */
public class LLUtils {

    // ---- digests and signing ----

    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The request signature: md5 of the sorted, joined parameters followed by the salt that
     * LLApplication loaded at start. With no salt (the native key library is not part of this
     * source) the parameters are signed alone.
     */
    public static String md5WithAppKey(String params) {
        String salt = LLApplication.instance == null ? null : LLApplication.instance.getSalt();
        return md5(params + (salt == null ? "" : salt));
    }

    /** A preference key of the current user: md5 of the key followed by the user id. */
    public static String md5WithUserId(String key) {
        String userId = LLUserDataEngine.getInstance().getUser().getUserId();
        return md5(key + (userId == null ? "" : userId));
    }

    /** Adds the "sign" parameter to a URL, signing its query parameters sorted by name. */
    public static String appendSign(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!url.contains("?")) {
            return url + "?sign=" + md5WithAppKey("");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (String param : url.substring(url.indexOf("?") + 1).split("&")) {
            String[] pair = param.split("=", 2);
            if (pair.length > 0 && pair[0].length() > 0) {
                params.add(new BasicNameValuePair(pair[0], pair.length > 1 ? pair[1] : ""));
            }
        }
        Collections.sort(params, new NameValuePairComparator());
        StringBuilder joined = new StringBuilder();
        for (NameValuePair p : params) {
            joined.append(p.getName()).append("=").append(p.getValue());
        }
        return url + "&sign=" + md5WithAppKey(joined.toString());
    }

    /** Percent-encodes square brackets, which HttpClient refuses in a request URI. */
    public static String escapeBrackets(String url) {
        return url.replace("[", "%5B").replace("]", "%5D");
    }

    // ---- analytics ----

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    // ---- screen ----

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Lets the content draw under a translucent status bar (KitKat and later). */
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Moves view's content below the translucent status bar. */
    public static void setStatusBarPadding(Activity activity, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, getStatusBarHeight(activity), 0, 0);
        }
    }

    public static Resources getAppResources() {
        return AppContextHolder.getAppContext().getResources();
    }

    /** Gives a list inside a scroll view the height of all its rows. */
    public static void setListViewHeightByChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /** Scales to width x height; a size below 1 follows the other one's ratio. Null stays null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (width < 1) {
            width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        } else if (height < 1) {
            height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Keeps a small blurred picture of the activity's screen as the crop bitmap of
     * LLUserDataEngine, which the next screen shows as its background.
     */
    public static void saveBlurredScreenshot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
            return;
        }
        int w = Math.max(1, decorView.getWidth() / 8), h = Math.max(1, decorView.getHeight() / 8);
        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.scale((float) w / decorView.getWidth(), (float) h / decorView.getHeight());
        decorView.draw(canvas);
        int[] pixels = new int[w * h], out = new int[w * h];
        shot.getPixels(pixels, 0, w, 0, 0, w, h);
        // box blur of radius 4, one horizontal and one vertical pass
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = -4; k <= 4; k++) {
                        int xx = pass == 0 ? x + k : x, yy = pass == 0 ? y : y + k;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                            continue;
                        }
                        int p = pixels[yy * w + xx];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            int[] swap = pixels;
            pixels = out;
            out = swap;
        }
        shot.setPixels(pixels, 0, w, 0, 0, w, h);
        LLUserDataEngine.getInstance().setCropBitmap(shot);
    }

    // ---- toasts and dialogs ----

    public static void showShortToast(Context context, String message) {
        ToastCompat.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        ToastCompat.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /** Shows message as a toast from a worker thread. */
    public static void runInBackground(String message, Context context) {
        new Thread(new ToastRunnable(context, message)).start();
    }

    /** Asks before opening the dialer with phone filled in. */
    public static void callPhone(Context context, String phone) {
        new DialogConfirmYesOrNot(context, null, phone, context.getString(R.string.btn_ok),
                context.getString(R.string.btn_cancel), 0, new CallPhoneConfirm(phone, context)).show();
    }

    /** Shows an investment application's status: submitted, rejected or processed. */
    public static void setStatusText(Context context, String status, TextView textView) {
        if ("HAVESUBMIT".equals(status)) {
            textView.setText(context.getString(R.string.txt_commit_success));
        } else if ("REJECT".equals(status)) {
            textView.setText(context.getString(R.string.txt_status_rejected));
        } else {
            textView.setText(context.getString(R.string.txt_dealed));
        }
    }

    // ---- login and membership gates ----

    /** Opens the login screen, which returns here when done. */
    public static void toLogin(Activity activity) {
        Intent intent = new Intent(activity, LLActivityLogin.class);
        intent.putExtra("loginBack", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
    }

    public static void openVipIntroduction(Activity activity) {
        Intent intent = new Intent(activity, LLActivityVipIntroductionWebView.class);
        intent.putExtra("webUrl", "https://member.example:8443/consumer/member/introduce");
        intent.putExtra("webTitle", activity.getString(R.string.txt_vip_introduction));
        activity.startActivity(intent);
    }

    /** Offers the login when logged out, else the membership. */
    public static void showVipOrLoginDialog(Activity activity) {
        if (!LoginUtils.isLoggedIn(activity)) {
            showGateDialog(activity, R.string.txt_not_login_tip, R.string.btn_ok, new ConfirmActivityActionC(activity));
        } else {
            showGateDialog(activity, R.string.txt_sorry_use_vip, R.string.txt_to_be_vip, new ConfirmActivityActionA(activity));
        }
    }

    /**
     * The gate of member-only actions: true (and a dialog offering the login or the membership)
     * when the user is logged out or a non-paying "NORMAL_MEMBER"; false when the action may go on.
     */
    public static boolean checkLoginAndVip(Activity activity) {
        if (!LoginUtils.isLoggedIn(activity)) {
            showGateDialog(activity, R.string.txt_not_login_tip, R.string.btn_ok, new ConfirmActivityActionD(activity));
            return true;
        }
        if ("NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel())) {
            showGateDialog(activity, R.string.txt_sorry_use_vip, R.string.txt_to_be_vip, new ConfirmActivityActionB(activity));
            return true;
        }
        return false;
    }

    private static void showGateDialog(Activity activity, int message, int positive, DialogConfirmYesOrNot.YesOrNotListener listener) {
        new DialogConfirmYesOrNot(activity, activity.getString(R.string.txt_sweet_remind), activity.getString(message),
                activity.getString(positive), activity.getString(R.string.btn_cancel), 0, listener).show();
    }

    /** Logs the user out locally and tells the screens that listen for user changes. */
    public static void clearCurrentUser(Context context) {
        LLUserDataEngine.clearCurrentUser();
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION"));
    }

    /** The home quick entries that need no state of the home screen (search results use them). */
    public static void onQuickEntryClick(Activity activity, int resId) {
        switch (resId) {
            case R.drawable.httrd:
            case R.drawable.ttrd:
                openWebPage(activity, "https://www.tenant.example/vedio/shoukuanfuwu.html");
                break;
            case R.drawable.zfd:
            case R.drawable.hzfd:
                openWebPage(activity, "https://www.tenant.example/vedio/xiaoweijingyingdai.html");
                break;
            case R.drawable.xy:
            case R.drawable.hxy:
                openWebPage(activity, "https://www.tenant.example/vedio/lianmingxinyongka.html");
                break;
            case R.drawable.yjkd:
            case R.drawable.wyjkd:
                trackEvent(activity, "Event_Quick_Express");
                activity.startActivity(new Intent(activity, ActivityExpressServer.class));
                break;
            case R.drawable.kjyl:
            case R.drawable.wkjyl:
                trackEvent(activity, "Event_Quick_SpaceView");
                activity.startActivity(new Intent(activity, ActivitySpaceList.class));
                break;
            case R.drawable.cdyd:
            case R.drawable.wcdyd:
                trackEvent(activity, "Event_AreaBook_Enter");
                activity.startActivity(new Intent(activity, ActivityVenueBooking.class));
                break;
            case R.drawable.bjfw:
            case R.drawable.wbjfw:
                trackEvent(activity, "Event_CleanServ_Enter");
                activity.startActivity(new Intent(activity, ActivityNewServiceRequest.class).putExtra("serviceRequestType", "CLEAN"));
                break;
            case R.drawable.wxfw:
            case R.drawable.wwxfw:
                trackEvent(activity, "Event_RepairServ_Enter");
                activity.startActivity(new Intent(activity, ActivityNewServiceRequest.class).putExtra("serviceRequestType", "REPAIR"));
                break;
            case R.drawable.regi:
                trackEvent(activity, "Event_GSZC_Enter");
                activity.startActivity(new Intent(activity, ActivityToBuiness.class).putExtra("businessType", "GS"));
                break;
            case R.drawable.zcsq:
                trackEvent(activity, "Evnet_Policy_application");
                activity.startActivity(new Intent(activity, ActivityPolicyTest.class));
                break;
            case R.drawable.hkjsz:
            case R.drawable.hyjkd:
            case R.drawable.hkjyl:
            case R.drawable.hcdyd:
            case R.drawable.hsys:
            case R.drawable.hkm:
            case R.drawable.hbjfw:
            case R.drawable.hwxfw:
            case R.drawable.hhyyd:
            case R.drawable.hydbg:
            case R.drawable.hregi:
            case R.drawable.hzcsq:
            case R.drawable.hwb:
                // The grey entries need a login.
                toLogin(activity);
                break;
            default:
                break;
        }
    }

    private static void openWebPage(Activity activity, String url) {
        activity.startActivity(new Intent(activity, LLActivityCommonWebView.class).putExtra("webUrl", url));
    }

    /** Shows the place in the Baidu Map app, or on Baidu's map web page without the app. */
    public static void openBaiduMap(Context context, double lat, double lon, String title, String content) {
        String query = "location=" + lat + "," + lon + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(content);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?" + query));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/marker?" + query
                    + "&output=html&src=" + context.getPackageName()));
        }
        context.startActivity(intent);
    }

    // ---- app state ----

    /** Whether the task's top activity is className of packageName. */
    public static boolean isTopActivity(Context context, String packageName, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && packageName.equals(top.getPackageName()) && className.equals(top.getClassName());
    }

    /** Whether the app's process is the one in the foreground. */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (context.getPackageName().equals(process.processName)) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    // ---- files and folders ----

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The root of the app's data, ending in "/": 0 is the app's folder on external storage (its
     * internal folder when none is mounted), 1 the app's internal folder.
     */
    public static String getAppDataRoot(int source) {
        Context context = AppContextHolder.getAppContext();
        File root = source == 0 && isSdCardMounted() ? context.getExternalFilesDir(null) : null;
        return (root != null ? root : context.getFilesDir()).getAbsolutePath() + File.separator;
    }

    /** Free bytes on the storage of getAppDataRoot(source). */
    public static long getAvailableBytes(int source) {
        return new StatFs(getAppDataRoot(source)).getAvailableBytes();
    }

    public static String getApksDir() {
        return getAppDataRoot(0) + "apk/";
    }

    public static String getTmpAvatarDir() {
        return getAppDataRoot(0) + "tmp/avatar/";
    }

    public static String getTmpTicketDir() {
        return getAppDataRoot(0) + "tmp/ticket/";
    }

    public static String getImageCacheDir() {
        return getAppDataRoot(0) + "tmp/image/";
    }

    public static String getBmpDir() {
        return getAppDataRoot(0) + "bmp/";
    }

    public static String getVoiceDir() {
        return getAppDataRoot(0) + "voice/";
    }

    public static Uri getUriFromFile(File file) {
        return Uri.fromFile(file);
    }

    /** The Uri of a content Uri string that was kept as a File path, else the file's Uri. */
    public static Uri toContentUri(File file) {
        String path = file.getPath();
        if (path.startsWith("content:/")) {
            return Uri.parse("content://" + path.substring("content:/".length()).replaceFirst("^/+", ""));
        }
        return Uri.fromFile(file);
    }

    /** A file path for uri: its own for a file Uri, else a copy of its content in the image folder. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(getImageCacheDir(), "picked_" + md5(uri.toString()));
        InputStream in = null;
        OutputStream out = null;
        try {
            copy.getParentFile().mkdirs();
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return copy.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            closeQuietly(in);
            closeQuietly(out);
            copy.delete();
            return null;
        }
    }

    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- dates, durations and money ----

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The same for a time in milliseconds sent as text; other text is shown as it is. */
    public static String formatTime(String millis, String pattern) {
        try {
            return formatTime(Long.parseLong(millis), pattern);
        } catch (NumberFormatException e) {
            return millis == null ? "" : millis;
        }
    }

    public static String formatCurrentTime(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    /** An HTTP date (GMT, English names), as in Last-Modified and If-Modified-Since. */
    public static String formatHttpDate(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /** Reads an HTTP date; 0 when it can't be read. */
    public static long parseHttpDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "Today" or "Tomorrow" for those days, else "". */
    public static String formatRelativeDate(Date date, Context context) {
        Calendar day = Calendar.getInstance();
        String target = formatTime(date.getTime(), "yyyyMMdd");
        if (target.equals(formatTime(day.getTimeInMillis(), "yyyyMMdd"))) {
            return context.getString(R.string.txt_today);
        }
        day.add(Calendar.DATE, 1);
        if (target.equals(formatTime(day.getTimeInMillis(), "yyyyMMdd"))) {
            return context.getString(R.string.txt_tomorrow);
        }
        return "";
    }

    /** formatRelativeDate of a date written in pattern; "" when it can't be read. */
    public static String formatRelativeDay(String date, String pattern, Context context) {
        try {
            return formatRelativeDate(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date), context);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** How long ago millis was: just now, minutes, hours, else the date. */
    public static String formatTimeAgo(Context context, long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return context.getString(R.string.txt_just_now);
        } else if (minutes < 60) {
            return context.getString(R.string.txt_minutes_ago, (int) minutes);
        } else if (minutes < 24 * 60) {
            return context.getString(R.string.txt_hours_ago, (int) (minutes / 60));
        }
        return formatTime(millis, "yyyy.MM.dd HH:mm");
    }

    /** A duration in minutes, shown in hours. */
    public static String formatDuration(int minutes, Context context) {
        return context.getString(R.string.txt_hour_format, formatTwoDecimals(minutes / 60.0));
    }

    /** An amount with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatTwoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
