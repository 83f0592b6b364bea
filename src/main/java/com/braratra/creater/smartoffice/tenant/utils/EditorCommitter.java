package com.braratra.creater.smartoffice.tenant.utils;

import android.content.SharedPreferences;

/**
 * Saves a preference edit. apply() updates the in-memory values at once and writes the file in
 * the background, so the caller's thread does not wait for the disk.
 */
public class EditorCommitter {

    public static void commit(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
