package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title-bar button: a main text (with an optional icon on its left) and a small number badge
 * at its top right corner. The screens style the badge but set no number, so it stays hidden.
 */
public class LLNumButton extends FrameLayout {

    private final TextView mainText;
    private final TextView numText;

    public LLNumButton(Context context) {
        this(context, null);
    }

    public LLNumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        mainText = new TextView(context);
        mainText.setGravity(Gravity.CENTER);
        mainText.setSingleLine();
        mainText.setPadding(padding, 0, padding, 0);
        mainText.setDuplicateParentStateEnabled(true);
        addView(mainText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        numText = new TextView(context);
        numText.setGravity(Gravity.CENTER);
        numText.setVisibility(GONE);
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));
    }

    public void setText(CharSequence text) {
        mainText.setText(text);
    }

    /** Shows the icon on the left of the main text; null removes it. */
    public void setDrawable(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        mainText.setCompoundDrawables(icon, null, null, null);
    }

    public void setMainTextColor(int color) {
        mainText.setTextColor(color);
    }

    public void setMainTextColor(ColorStateList colors) {
        mainText.setTextColor(colors);
    }

    public void setMainBackground(int resId) {
        mainText.setBackgroundResource(resId);
    }

    /** Size in pixels. */
    public void setMainTextSize(int size) {
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setMainMinEms(int ems) {
        mainText.setMinEms(ems);
    }

    /** Size in pixels. */
    public void setNumTextSize(int size) {
        numText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setNumTextColor(int color) {
        numText.setTextColor(color);
    }
}
