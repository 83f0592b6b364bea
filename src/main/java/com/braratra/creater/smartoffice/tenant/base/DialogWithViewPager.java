/*
 * Full-screen dialog that pages through caller-supplied views with a circle indicator and a
 * dismiss button. Each time the dialog is attached, the views are laid out and the adapter, page
 * listener and indicator are set up. onPageSelected keeps the indicator in step and reveals the
 * button on the last page, unless enableKnowButton asked for it from the start.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.ViewPagerAdapter;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLCircleIndicator;

import java.util.ArrayList;

public class DialogWithViewPager extends Dialog implements ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_imgs)
    ViewPager mVpImgs;
    @Bind(R.id.ll_indicator_wrapper)
    LinearLayout mLlIndicatorWrapper;
    @Bind(R.id.btn_i_konw)
    Button mBtnKnow;
    private final Context context;
    private final ArrayList<View> pageViews;
    private LLCircleIndicator indicator;
    private boolean buttonVisible;

    public DialogWithViewPager(Context context, ArrayList<View> pageViews) {
        super(context, R.style.AnimationDialog);
        this.context = context;
        this.pageViews = pageViews;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_with_vp_layout);
        // Outside taps do not close this dialog, unlike the bottom dialogs in this package.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = LLUtils.getScreenWidth((Activity) context);
        wlp.height = LLUtils.getScreenHeight((Activity) context);
        getWindow().setAttributes(wlp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
        mVpImgs.setAdapter(adapter);
        mVpImgs.setOnPageChangeListener(this);
        int selectColor = context.getResources().getColor(R.color.white);
        int normalColor = context.getResources().getColor(R.color.txt_color_9b);
        indicator = new LLCircleIndicator(context, pageViews.size(), selectColor, normalColor);
        mLlIndicatorWrapper.addView(indicator);
        // Keeping as many offscreen pages as there are views means every page stays created once
        // it has been made.
        mVpImgs.setOffscreenPageLimit(pageViews.size());
        // Sizes come from the screen: the top margin is a fifth of the height, the pager is four
        // fifths of the width tall, and the button is as wide as the pager is tall. On a 1080x1920
        // screen that gives 384, 864 and 864 pixels.
        int height = LLUtils.getScreenHeight((Activity) context) / 5;
        int width = LLUtils.getScreenWidth((Activity) context);
        int pagerHeight = 4 * width / 5;
        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pagerHeight);
        viewPagerParams.topMargin = height;
        mVpImgs.setLayoutParams(viewPagerParams);

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(pagerHeight, context.getResources().getDimensionPixelOffset(R.dimen.height_56));
        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        mBtnKnow.setLayoutParams(btnParams);

        if (buttonVisible) {
            mBtnKnow.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The indicator is removed before unbind nulls mLlIndicatorWrapper, so showing the dialog
        // again adds one indicator, not two.
        mLlIndicatorWrapper.removeAllViews();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_i_konw)
    void onIKnow() {
        dismiss();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        indicator.setSelection(position);
        // With three views the button appears when position 2 is selected, and it stays visible if
        // the user pages back.
        if (position == (pageViews.size() - 1)) {
            // show iknow
            mBtnKnow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Call this before the dialog is shown. The flag is read only in onAttachedToWindow, and it
     * makes the button appear on the first page instead of waiting for the last.
     */
    public void enableKnowButton() {
        buttonVisible = true;
    }
}
