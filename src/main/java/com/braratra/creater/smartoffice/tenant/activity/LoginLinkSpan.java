/*
 * Span placed in the login screen's text. A tap opens the in-app web view with the stored url and
 * title as the webUrl and webTitle extras, and the span draws itself underlined.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;

class LoginLinkSpan extends ClickableSpan {
    final LLActivityLogin activity;
    final String url;
    final String title;

    LoginLinkSpan(LLActivityLogin activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    // Opens the agreement page (a full address) in the in-app web view.
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", this.url);
        intent.putExtra("webTitle", this.title);
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the underline is set and super is not called, so the span keeps the paint's own
        // colour rather than the link colour.
        ds.setUnderlineText(true);
    }
}
