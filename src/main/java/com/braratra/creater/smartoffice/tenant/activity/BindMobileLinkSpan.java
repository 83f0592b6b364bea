/*
 * Makes a stretch of text on the bind-mobile screen clickable. A click opens a web page whose
 * address is a fixed base followed by the path given to the constructor.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;

class BindMobileLinkSpan extends ClickableSpan {
    final ActivityBindMobile activity;
    final String url;
    final String title;

    BindMobileLinkSpan(ActivityBindMobile activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    // Opens the linked consumer page in the in-app web view.
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, LLActivityCommonWebView.class);
        // url is appended after the fixed base, so callers pass only the trailing path, not a full
        // address.
        intent.putExtra("webUrl", "https://portal.example:8443/consumer/" + this.url);
        intent.putExtra("webTitle", this.title);
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the text keeps its own color and only gains an underline.
        ds.setUnderlineText(true);
    }
}
