package com.braratra.creater.smartoffice.tenant.utils;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CardPageTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View page, float position) {

        // Pages beyond one page away are clamped to ±1, so they get the smallest scale.
        if (position < -1){    // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1.0f;
        } else if (position > 1){    // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1.0f;
        }
        // boom ends up as 1 minus the distance from center: 1 at center, 0 one page away.
        float boom = 1.0f;
        if (position < 0){
            position = position + 1.0f;
            boom = position;
        } else {
            position = boom = 1.0f - position;
        }

        // Scale between 0.8 (off-screen) and 1.2 (centered)
        float scaleFactor = 0.8f + boom * 0.40000004f;

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) page.getParent().requestLayout();
    }
}
