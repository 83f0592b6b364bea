package com.braratra.creater.smartoffice.tenant.emoji;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Colours the name of the person replied to in a comment ("Reply to NAME: ...").
 */
class ContextSpan extends CharacterStyle {
    final Context context;

    ContextSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.btn_theme_color));
    }
}
