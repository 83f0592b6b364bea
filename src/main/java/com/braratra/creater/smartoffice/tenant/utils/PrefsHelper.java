/*
 * Static helpers read, write and delete single entries in Android SharedPreferences, and a boolean
 * flag chooses between two private preference files. Every setter and remove gets an editor from
 * getPrefs, makes one change and passes the editor to EditorCommitter.commit, so each call stores
 * one change on its own. Overloads without the flag pass true, so they use the
 * "personal_relative_info" file. A read must use the same flag as the write it expects to see, or
 * it looks in the other file and returns its default. getDefaultPrefs returns a third, separate
 * store that no other method here touches.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static final void putString(Context context, String key, String value) {
    	putString(context, key, value, true);
    }
    
    /**
     * A fresh editor is made on each call, so several keys cannot be batched; changing three keys
     * costs three separate commits.
     */
    public static final void putString(Context context, String key, String value, boolean useMultiProcessPreferences) {
        SharedPreferences.Editor pre = getPrefs(context, useMultiProcessPreferences).edit();
        pre.putString(key, value);
        EditorCommitter.commit(pre);
    }

    public static final void putInt(Context context, String key, int value) {
        putInt(context, key, value, true);
    }

    public static final void putInt(Context context, String key, int value, boolean useMultiProcessPreferences) {
        SharedPreferences.Editor pre = getPrefs(context, useMultiProcessPreferences).edit();
        pre.putInt(key, value);
        EditorCommitter.commit(pre);
    }

    /**
     * Unlike the other setters, this has no overload without the flag, so each caller must choose
     * the file. getLong likewise needs the flag.
     */
    public static final void putLong(Context context, String key, long value, boolean useMultiProcessPreferences) {
        SharedPreferences.Editor pre = getPrefs(context, useMultiProcessPreferences).edit();
        pre.putLong(key, value);
        EditorCommitter.commit(pre);
    }

    public static final void putBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value, true);
    }

    public static final void putBoolean(Context context, String key, boolean value, boolean useMultiProcessPreferences) {
        SharedPreferences.Editor pre = getPrefs(context, useMultiProcessPreferences).edit();
        pre.putBoolean(key, value);
        EditorCommitter.commit(pre);
    }

    /**
     * A missing key reads as an empty string, not null, from the flag-true file.
     */
    public static final String getString(Context context, String key) {
        return getString(context, key, "");
    }
    public static final String getString(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue, true);
    }
    /**
     * SharedPreferences.getString throws ClassCastException if the key holds another type, for
     * example a value written by putInt under the same key.
     */
    public static final String getString(Context context, String key, String defaultValue, boolean useMultiProcessPreferences) {
        SharedPreferences pre = getPrefs(context, useMultiProcessPreferences);
        return pre.getString(key, defaultValue);
    }

    public static final int getInt(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue, true);
    }
    public static final int getInt(Context context, String key, int defaultValue, boolean useMultiProcessPreferences) {
        SharedPreferences pre = getPrefs(context, useMultiProcessPreferences);
        return pre.getInt(key, defaultValue);
    }

    /**
     * A missing key reads as 0.
     */
    public static final long getLong(Context context, String key, boolean useMultiProcessPreferences) {
        return getLong(context, key, 0l, useMultiProcessPreferences);
    }
    public static final long getLong(Context context, String key, long defaultValue, boolean useMultiProcessPreferences) {
        SharedPreferences pre = getPrefs(context, useMultiProcessPreferences);
        return pre.getLong(key, defaultValue);
    }

    /**
     * A missing key reads as false, from the flag-true file.
     */
    public static final boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false, true);
    }
    public static final boolean getBoolean(Context context, String key, boolean defaultValue, boolean useMultiProcessPreferences) {
        SharedPreferences pre = getPrefs(context, useMultiProcessPreferences);
        return pre.getBoolean(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        remove(context, key, true);
    }
    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public static void remove(Context context, String key, boolean useMultiProcessPreferences) {
        SharedPreferences.Editor pre = getPrefs(context, useMultiProcessPreferences).edit();
        pre.remove(key);
        EditorCommitter.commit(pre);
    }

    // true selects the "personal_relative_info" file, false the "common_perf" file
    private static SharedPreferences getPrefs(Context context, boolean useMultiProcessPreferences) {
    	if (useMultiProcessPreferences) {
            return context.getSharedPreferences("personal_relative_info", Context.MODE_PRIVATE);
    	} else {
            return context.getSharedPreferences("common_perf", Context.MODE_PRIVATE);
    	}
    }

    /**
     * Returns the app's default store from PreferenceManager, which is neither of the two files
     * getPrefs picks, so values put through this class do not show up here.
     */
    public static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
