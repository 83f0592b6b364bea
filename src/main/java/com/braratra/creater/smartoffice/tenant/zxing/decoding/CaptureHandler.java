package com.braratra.creater.smartoffice.tenant.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityScanBase;
import com.braratra.creater.smartoffice.tenant.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/**
 * Drives scanning on the scan screen: starts the preview, passes frames to a decoding thread
 * until one holds a code, and hands that code's text to the activity. After a result, scanning
 * stops until R.id.restart_preview arrives.
 */
public final class CaptureHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    static final int QUIT = 4;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ActivityScanBase activity;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private State state;

    /**
     * decodeFormats null or empty means QR codes; characterSet null lets the decoder guess.
     */
    public CaptureHandler(ActivityScanBase activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, decodeFormats, characterSet);
        state = State.SUCCESS;
        CameraManager.getInstance().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            state = State.SUCCESS;
            activity.handleDecode((String) message.obj);
        } else if (message.what == DECODE_FAILED) {
            // Still previewing: try the next frame.
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.getInstance().stopPreview();
        Message.obtain(decodeHandler, QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Stopping anyway.
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
            activity.drawViewfinder();
        }
    }
}
