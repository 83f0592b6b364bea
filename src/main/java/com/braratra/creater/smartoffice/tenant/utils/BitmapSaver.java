/*
 * Writes a Bitmap to the given path as a JPEG at quality 100. It creates missing parent
 * directories, replaces any existing file, and returns whether compression succeeded.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {
    private static final String TAG = "m";
    private static final int[] MAX_SIZES = new int[]{1280, 896, 512};

    public static boolean saveBitmap(String filePath, Bitmap bm) {
        // The directory is everything before the last "/", e.g. "/sdcard/a/b.jpg" gives
        // "/sdcard/a"; a path with no slash makes substring throw.
        String fileDir = filePath.substring(0, filePath.lastIndexOf("/"));
        Log.e("", filePath);
        Log.e("", fileDir);
        File dirFile = new File(fileDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        File myCaptureFile = new File(filePath);
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }

        // Stays false if any I/O step throws, so callers get false both for a failed write and for
        // a failed compress.
        boolean flag = false;
        FileOutputStream fos = null;
        try {
            myCaptureFile.createNewFile();
            fos = new FileOutputStream(myCaptureFile);
            flag = bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Flush and close run even after a failed compress, so the stream is released on every
            // path that opened it.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        Log.i("flag", "截图成功了" + flag);
        return flag;
    }
}
