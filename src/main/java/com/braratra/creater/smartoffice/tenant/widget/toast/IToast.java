package com.braratra.creater.smartoffice.tenant.widget.toast;

/**
 * A toast that can be shown and taken away again.
 */
public interface IToast {
    void show();

    void cancel();
}
