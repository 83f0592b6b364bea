/*
 * Carries one camera preview frame, with its width and height, to the handler that asked for it as
 * a single message.
 */
package com.braratra.creater.smartoffice.tenant.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Sends one preview frame to the handler that asked for it.
 */
final class PreviewCallback implements Camera.PreviewCallback {
    private final Handler handler;
    private final int what;

    PreviewCallback(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame bytes carry no size, so the preview size is read from the camera when the
        // frame arrives.
        Camera.Size size = camera.getParameters().getPreviewSize();
        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
    }
}
