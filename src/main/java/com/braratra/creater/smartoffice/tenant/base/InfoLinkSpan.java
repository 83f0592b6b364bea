/*
 * Makes a stretch of text a clickable, underlined link. Clicking it opens LLActivityCommonWebView
 * with a page address and a title taken from the constructor.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;

class InfoLinkSpan extends ClickableSpan {
    final String url;
    final String title;
    final DialogCompleteInfo info;

    InfoLinkSpan(DialogCompleteInfo info, String url, String title) {
        this.info = info;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        // The stored url is a path appended to a fixed base address and passed under the key
        // webUrl. The title goes under webTitle.
        Intent intent = new Intent(info.context, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", "https://portal.example:8443/consumer/" + url);
        intent.putExtra("webTitle", title);
        info.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour and underline are reapplied on every draw, which replaces the default link
        // styling the TextPaint carries.
        ds.setColor(info.context.getResources().getColor(R.color.CLR_RENT_UNIT_UNRENT));
        ds.setUnderlineText(true);
    }
}
