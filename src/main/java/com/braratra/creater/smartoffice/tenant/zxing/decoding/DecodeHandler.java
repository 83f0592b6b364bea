/*
 * Runs on the HandlerThread that CaptureHandler creates, receiving one frame per DECODE message
 * from the camera's one-shot callback. Each frame gets exactly one reply, success with the text or
 * failure, and CaptureHandler answers a failure by requesting the next frame. This keeps one frame
 * in flight at a time. QUIT ends the thread's looper.
 */
package com.braratra.creater.smartoffice.tenant.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Decodes camera frames on the decoding thread and reports each outcome to the CaptureHandler.
 * The whole frame is searched; a QR code is found in any orientation, so the landscape frame
 * needs no rotation.
 */
final class DecodeHandler extends Handler {
    private final CaptureHandler captureHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(Looper looper, CaptureHandler captureHandler, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(looper);
        this.captureHandler = captureHandler;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // With no formats given, only QR codes are searched for.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == CaptureHandler.DECODE) {
            // PreviewCallback puts the width in arg1 and the height in arg2.
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == CaptureHandler.QUIT) {
            // Ends this thread's loop, letting CaptureHandler's join return.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        // Uses the full frame with no crop and no mirroring; only the first width * height bytes,
        // the luminance plane of NV21, are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // Runs whether or not a code was found, so every frame starts from the same reader
            // state.
            reader.reset();
        }
        if (result != null) {
            Message.obtain(captureHandler, CaptureHandler.DECODE_SUCCEEDED, result.getText()).sendToTarget();
        } else {
            Message.obtain(captureHandler, CaptureHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
