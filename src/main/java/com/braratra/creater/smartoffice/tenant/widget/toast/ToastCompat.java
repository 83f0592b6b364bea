package com.braratra.creater.smartoffice.tenant.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast: a system Toast behind the IToast interface.
 */
public class ToastCompat implements IToast {

    private final Toast toast;

    private ToastCompat(Toast toast) {
        this.toast = toast;
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static IToast makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(Toast.makeText(context, text, duration));
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }
}
