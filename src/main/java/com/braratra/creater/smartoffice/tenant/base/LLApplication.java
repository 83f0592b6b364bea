/*
 * Sets up process-wide services when the app process starts. attachBaseContext installs multidex
 * first, then onCreate runs the setup in a fixed order: device info, the static instance,
 * CrashHandler, DiskCache, the user data engine, push, the image loader, the API salt and
 * analytics. Other code reaches the application context through the static getContext, and reads
 * the salt through getSalt on that same instance.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.braratra.creater.smartoffice.tenant.activity.JNIKeys;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.utils.DiskCache;

public class LLApplication extends Application {
    //api参数salt的初始化
    private String salt;
    /**
     * Assigned in onCreate after LLDeviceInfo.init, so it stays null for anything that runs before
     * that line. getContext checks for that null.
     */
    public static LLApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex in attachBaseContext, before onCreate, lets classes kept in
        // secondary dex files load when onCreate and later code first touch them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LLDeviceInfo.init(getApplicationContext());
        instance = this;
        CrashHandler.getInstance().install(getApplicationContext());
        DiskCache.initialize(getApplicationContext());
        LLUserDataEngine.getInstance().init(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        initImageLoader(getApplicationContext());
        // Reads the "salt_sign" entry from the map that JNIKeys returns. getSalt returns whatever
        // was stored, and returns null until this has run.
        loadSaltSign();
        //友盟统计
        com.umeng.analytics.MobclickAgent.setDebugMode(true);
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * 加载salt加密秘钥
     */
    private void loadSaltSign() {
        JNIKeys jniKeys = new JNIKeys();
        salt = jniKeys.getCourseKeyFromC(LLApplication.this).get("salt_sign");
    }

    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                context);
        // Three loader threads and only one cached size per image in memory. Disk files are named
        // by MD5 of the image key, and the disk cache is capped at 50 * 1024 * 1024 = 52,428,800
        // bytes. LIFO processing serves the newest display requests first.
        builder.threadPoolSize(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024);
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration configuration = builder.build();
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Get {@link Context}.
     */
    public static Context getContext() {
        // Returns null before onCreate has assigned instance, so callers must handle a null
        // context early in startup.
        return instance != null ? instance.getApplicationContext() : null;
    }

    public String getSalt() {
        return salt;
    }
}
