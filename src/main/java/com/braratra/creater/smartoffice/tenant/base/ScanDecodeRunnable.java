/*
 * Decodes a QR code from the image file at the activity's picturePath and, when the decoded text
 * is still non-empty after fixEncoding, hands it to handleScanResult.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

class ScanDecodeRunnable implements Runnable {
    final ActivityScanBase base;

    ScanDecodeRunnable(ActivityScanBase activityscanbase) {
        base = activityscanbase;
    }

    @Override
    public void run() {
        // A null result means no readable code was found; that case ends with a toast and no
        // result callback.
        com.google.zxing.Result result = base.decodeQrFromFile(base.picturePath);
        if (null == result) {
            // the toast is shown on the main thread's Looper, not from this worker thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LLUtils.showShortToast(base.getApplication(), "图片清晰度不足，请尝试更换高清晰度图片扫描");
                }
            });
            return;
        }
        String s = base.fixEncoding(result.toString());
        // A null or empty string after fixEncoding is dropped silently, with no toast.
        if (!TextUtils.isEmpty(s)) {
            base.handleScanResult(s);
            return;
        } else {
            return;
        }
    }
}
