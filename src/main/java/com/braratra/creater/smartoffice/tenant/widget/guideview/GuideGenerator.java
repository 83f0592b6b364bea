/*
 * Collects the settings of a first-use hint through setters, then show() finds the target view's
 * position inside the window's decor view, builds a GuideView from the settings and adds it over
 * the decor at full size. The setters must be called before show(), and each show() builds a new
 * overlay. A click on the overlay removes it from the decor and then calls the listener, if one is
 * set.
 */
package com.braratra.creater.smartoffice.tenant.widget.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds and shows a GuideView over a whole activity. A tap anywhere on it removes it and tells
 * the OnGuideClickListener.
 */
public class GuideGenerator {

    public interface OnGuideClickListener {
        void onGuideClick();
    }

    private final Activity activity;
    private View targetView;
    private int hollowRes;
    private int tipRes;
    private GuideView.Position tipPosition = GuideView.Position.BOTTOM;
    /**
     * Left, top, right and bottom tip offsets in dp; all zero until setTipViewRes is called.
     */
    private int[] tipOffsets = new int[4];
    private OnGuideClickListener guideClickListener;

    private GuideGenerator(Activity activity) {
        this.activity = activity;
    }

    public static GuideGenerator init(Activity activity) {
        return new GuideGenerator(activity);
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    /** The image drawn over the target. */
    public void setHollowImageRes(int res) {
        hollowRes = res;
    }

    /** The tip image, where it goes beside the target and its offsets in dp. */
    public void setTipViewRes(int res, GuideView.Position position, int left, int top, int right, int bottom) {
        tipRes = res;
        tipPosition = position;
        tipOffsets = new int[]{left, top, right, bottom};
    }

    public void setGuideClickListener(OnGuideClickListener listener) {
        guideClickListener = listener;
    }

    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Rect target = new Rect();
        // Without a target view the rect stays empty at 0,0, so a hollow image gets zero size.
        if (targetView != null) {
            int[] location = new int[2];
            int[] decorLocation = new int[2];
            targetView.getLocationOnScreen(location);
            decor.getLocationOnScreen(decorLocation);
            // Subtracting the decor's screen position turns screen coordinates into coordinates
            // inside the decor, which the full-size overlay shares; e.g. a target at screen y 300
            // under a decor at y 50 gives top 250.
            int left = location[0] - decorLocation[0];
            int top = location[1] - decorLocation[1];
            target.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        }
        final GuideView guideView = new GuideView(activity, target, hollowRes, tipRes, tipPosition, tipOffsets);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(guideView);
                if (guideClickListener != null) {
                    guideClickListener.onGuideClick();
                }
            }
        });
        decor.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
