/*
 * Passes the application context to WebView in place of the given one in every constructor, so
 * this view does not keep a reference to the caller's context.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ContextWebView extends WebView {
    public ContextWebView(Context context) {
        super(context.getApplicationContext());
    }

    public ContextWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public ContextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }
}
