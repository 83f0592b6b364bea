/*
 * Clickable text span on the non-VIP product set screen that opens the common web view screen on a
 * consumer agreement page and draws its own text underlined in a fixed color.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class ConsumerAgreementSpan extends ClickableSpan {
    final ActivityProductSetNotVip vip;
    final String title;
    final String urlSuffix;

    ConsumerAgreementSpan(ActivityProductSetNotVip vip, String urlSuffix, String title) {
        this.vip = vip;
        this.urlSuffix = urlSuffix;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        Intent intentAgreement = new Intent(this.vip, LLActivityCommonWebView.class);
        // urlSuffix is appended straight after the fixed base with no separator added, so it must
        // already be a valid path tail.
        intentAgreement.putExtra("webUrl", "https://member.example:8443/consumer/" + this.urlSuffix);
        intentAgreement.putExtra("webTitle", this.title);
        this.vip.startActivity(intentAgreement);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link color; the underline is set explicitly.
        ds.setColor(this.vip.getResources().getColor(R.color.CLR_RENT_UNIT_UNRENT));
        ds.setUnderlineText(true);
    }
}
