package com.braratra.creater.smartoffice.tenant.widget.guideview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The first-use hint overlay: it dims the whole screen, draws the hollow image over the target
 * view (so the target seems to shine through) and puts the tip image beside the target.
 */
public class GuideView extends FrameLayout {

    /** Where the tip sits, seen from the target. */
    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * target is given in this overlay's coordinates. The offsets (in dp) move the tip: right by
     * left - right, down by top - bottom.
     */
    GuideView(Context context, Rect target, int hollowRes, int tipRes, Position position, int[] offsets) {
        super(context);
        setBackgroundColor(0xB3000000);
        setClickable(true);

        if (hollowRes != 0) {
            ImageView hollow = new ImageView(context);
            hollow.setImageResource(hollowRes);
            hollow.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(target.width(), target.height(), Gravity.TOP | Gravity.LEFT);
            params.leftMargin = target.left;
            params.topMargin = target.top;
            addView(hollow, params);
        }

        if (tipRes != 0) {
            Drawable tip = context.getResources().getDrawable(tipRes);
            int width = tip.getIntrinsicWidth();
            int height = tip.getIntrinsicHeight();
            int x;
            int y;
            switch (position) {
                case LEFT:
                    x = target.left - width;
                    y = target.top;
                    break;
                case RIGHT:
                    x = target.right;
                    y = target.top;
                    break;
                case TOP:
                    x = target.left;
                    y = target.top - height;
                    break;
                default:
                    x = target.left;
                    y = target.bottom;
                    break;
            }
            float density = getResources().getDisplayMetrics().density;
            x += (int) ((offsets[0] - offsets[2]) * density);
            y += (int) ((offsets[1] - offsets[3]) * density);
            ImageView tipView = new ImageView(context);
            tipView.setImageDrawable(tip);
            LayoutParams params = new LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
            params.leftMargin = x;
            params.topMargin = y;
            addView(tipView, params);
        }
    }
}
