package com.braratra.creater.smartoffice.tenant.widget;

import android.os.Handler;

/**
 * Watches the bottom edge a layout is given in each pass: when it rises above the lowest bottom
 * seen, the soft keyboard has opened and -994 is sent to the handler; when it comes back down,
 * the keyboard has closed and -993 is sent.
 */
public class LLKeyBoardStateChecker {

    private static final int KEYBOARD_SHOWN = -994;
    private static final int KEYBOARD_HIDDEN = -993;

    private int maxBottom = -1;
    private boolean keyboardShown;

    public void checkState(Handler handler, boolean changed, int l, int t, int r, int b) {
        if (b > maxBottom) {
            maxBottom = b;
        }
        if (b < maxBottom && !keyboardShown) {
            keyboardShown = true;
            send(handler, KEYBOARD_SHOWN);
        } else if (b == maxBottom && keyboardShown) {
            keyboardShown = false;
            send(handler, KEYBOARD_HIDDEN);
        }
    }

    private static void send(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
