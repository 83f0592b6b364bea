package com.braratra.creater.smartoffice.tenant.emoji;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;

/**
 * A web address found in a post or comment: a tap opens it in the in-app web view, titled with
 * the address itself.
 */
class LinkSpan extends ClickableSpan {
    final String url;
    final Context context;

    LinkSpan(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", url);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.CLR_RENT_UNIT_UNRENT));
        ds.setUnderlineText(true);
    }
}
