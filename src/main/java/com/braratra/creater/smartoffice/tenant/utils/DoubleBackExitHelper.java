/*
 * Implements press-back-twice-to-exit. The first press shows a toast and returns false; a second
 * press within two seconds cancels the toast and returns true. A delayed message on the helper's
 * own Handler resets the count when the window expires.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.toast.IToast;
import com.braratra.creater.smartoffice.tenant.widget.toast.ToastCompat;

public class DoubleBackExitHelper implements Handler.Callback {
    /**
     * 0 means no press is pending; 1 means one press is waiting for a second one.
     */
    private int pressCount = 0;
    private Handler handler;
    private int messageResId;
    private IToast toast;

    public DoubleBackExitHelper(int messageResId) {
        this.pressCount = 0;
        this.handler = new Handler(this);
        this.messageResId = messageResId;
    }

    public DoubleBackExitHelper() {
        this(R.string.txt_twice_pressed_quit);
    }

    public boolean handleBackPress(Context context) {
        if (pressCount == 0) {
            pressCount++;

            // A message resource id of 0 falls back to the default quit text.
            if(messageResId == 0) {
                messageResId = R.string.txt_twice_pressed_quit;
            }

            toast = ToastCompat.makeText(context,
                    context.getString(messageResId),
                    1);

            toast.show();
            // The message code 1 matches the check in handleMessage, which clears the pending
            // press two seconds after it was shown.
            this.handler.sendEmptyMessageDelayed(1, 2000L);
            return false;
        } else {
            pressCount = 0;
            if (toast != null) {
                toast.cancel();
            }
            return true;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            pressCount = 0;
        }
        return false;
    }
}
