/*
 * Sets up a gesture password by having the user draw the same pattern twice on a NinePointLineView
 * that is created in code. onGesture runs after each finished pattern. The first acceptable
 * pattern is kept in firstGesture and lit on the point views. A matching second pattern is saved
 * to preferences and switches the gesture lock flag on. The label below the pattern acts as a
 * close option before drawing and as a reset option after a mismatch.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.NinePointLineView;

import java.util.ArrayList;

public class ActivityGesturePwd extends Activity implements
        NinePointLineView.OnGestureListener {
    @Bind(value = R.id.ll_nine_wrapper)
    LinearLayout mNineWrapper;

    @Bind(value = R.id.view_point_1)
    View mViewPoint1;
    @Bind(value = R.id.view_point_2)
    View mViewPoint2;
    @Bind(value = R.id.view_point_3)
    View mViewPoint3;
    @Bind(value = R.id.view_point_4)
    View mViewPoint4;
    @Bind(value = R.id.view_point_5)
    View mViewPoint5;
    @Bind(value = R.id.view_point_6)
    View mViewPoint6;
    @Bind(value = R.id.view_point_7)
    View mViewPoint7;
    @Bind(value = R.id.view_point_8)
    View mViewPoint8;
    @Bind(value = R.id.view_point_9)
    View mViewPoint9;

    @Bind(value = R.id.tv_gesture_msg)
    TextView mTvGestureMsg;
    @Bind(value = R.id.tv_reset_pwd)
    TextView mTvResetPwd;
    @Bind(value = R.id.ll_content_wrapper)
    LinearLayout mLlContentWrapper;

    /**
     * This is 0 until the first acceptable pattern is drawn, then 1. It is never reset, so every
     * later draw is compared with firstGesture.
     */
    private int gestureStep;

    private String firstGesture = "";

    /**
     * Holds the nine point views in order, so index i is the indicator for pattern digit i.
     */
    private ArrayList<View> pointViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_pwd);
        initViews();

    }

    private void initViews() {
        // Binding must come first, because the calls that follow use the bound views.
        ButterKnife.bind(this);
        LLUtils.setStatusBarTransparent(this);
        LLUtils.setStatusBarPadding(this, mLlContentWrapper);
        NinePointLineView npl = new NinePointLineView(this);
        npl.setIsGesture(true);
        npl.setOnGestureListener(this);
        mNineWrapper.addView(npl);
        pointViews = new ArrayList<View>();
        pointViews.add(mViewPoint1);
        pointViews.add(mViewPoint2);
        pointViews.add(mViewPoint3);
        pointViews.add(mViewPoint4);
        pointViews.add(mViewPoint5);
        pointViews.add(mViewPoint6);
        pointViews.add(mViewPoint7);
        pointViews.add(mViewPoint8);
        pointViews.add(mViewPoint9);
        // At the start the label is the close option and is not selected, so onClicked switches
        // the gesture lock off.
        mTvResetPwd.setVisibility(View.VISIBLE);
        mTvResetPwd.setText(getString(R.string.txt_close_gesture));
        mTvResetPwd.setSelected(false);

    }

    @OnClick(value = {R.id.tv_reset_pwd})
    void onClicked() {
        // The label is selected only after a mismatched second draw. In that case the stored
        // gesture is cleared and a fresh instance is started with clean state. Otherwise the lock
        // flag is turned off.
        if (mTvResetPwd.isSelected()) {
            PrefsHelper.putString(this, LLUtils.md5WithUserId("gesturePwd"), "");
            Intent it = new Intent(this, ActivityGesturePwd.class);
            startActivity(it);
        } else {
            PrefsHelper.putBoolean(this, LLUtils.md5WithUserId("isOpenGesturePwd"), false);
        }
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.anim_still);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onGesture(String gesture) {
        int length = gesture.length();
        if (length < 4) {//手势密码不小于4个点
            mTvGestureMsg.setText(getString(R.string.txt_at_least_4_point));
            mTvGestureMsg.setTextColor(getResources().getColor(R.color.CLR_RENT_UNIT_UNRENT));
            return;
        }
        if (gestureStep < 1) {//第一次确认手势密码的要求
            gestureStep++;
            // Each character is read as a digit and used as an index into pointViews, so digits
            // must be 0 to 8. For example, "0125" lights the first, second, third and sixth
            // indicators.
            for (int i = 0; i < length; i++) {
                int idx = Integer.valueOf(gesture.substring(i, i + 1));
                pointViews.get(idx).setSelected(true);
            }
            // Hiding the label during the confirming draw keeps it from being clicked until a
            // mismatch shows it again.
            mTvResetPwd.setVisibility(View.GONE);
            firstGesture = gesture;
            mTvGestureMsg.setText(getString(R.string.txt_draw_unlock_pic_again));
            mTvGestureMsg.setTextColor(getResources().getColor(R.color.color_c4));
        } else {
            // Matching uses exact string equality, so the same points drawn in another order count
            // as a different pattern.
            if (firstGesture.equals(gesture)) {
                LLUtils.showShortToast(ActivityGesturePwd.this, getString(R.string.txt_gesture_setting_success));
                PrefsHelper.putString(this, LLUtils.md5WithUserId("gesturePwd"), gesture);
                PrefsHelper.putBoolean(this, LLUtils.md5WithUserId("isOpenGesturePwd"), true);
                finish();
                overridePendingTransition(R.anim.anim_still, R.anim.anim_still);
            } else {
                mTvGestureMsg.setText(getString(R.string.txt_different_last));
                mTvGestureMsg.setTextColor(getResources().getColor(R.color.CLR_RENT_UNIT_UNRENT));
                mTvResetPwd.setText(getString(R.string.txt_reset_gesture_pwd));
                mTvResetPwd.setVisibility(View.VISIBLE);
                // gestureStep stays 1 and firstGesture is kept, so the user may simply draw again
                // to confirm instead of resetting.
                mTvResetPwd.setSelected(true);
            }
        }
    }

    @Override
    public void onGestureMsg(String msg) {
        mTvGestureMsg.setText(msg);
        mTvGestureMsg.setTextColor(getResources().getColor(R.color.btn_theme_color));
    }

}
