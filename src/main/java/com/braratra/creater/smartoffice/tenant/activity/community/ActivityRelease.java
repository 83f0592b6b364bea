/*
 * Shows a full-screen chooser over a cropped bitmap held by LLUserDataEngine. From it the user can
 * open the activity-release screen, open the vote screen, or cancel. onCreate binds the views and
 * sets the bitmap as the background. onDestroy unbinds and asks the engine to remove the bitmap,
 * so it is only in use for the life of this screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;

/**
 * 发布主题页
 *
 */
@SuppressWarnings({
        "unused", "deprecation"
})
public class ActivityRelease extends Activity {

    @Bind(R.id.view_blur_wrapper)
    View mBlurView;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before content is set, so it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除Title
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);
        // setBackground exists only from Jelly Bean on. Older versions use setBackgroundDrawable,
        // which is deprecated, and that is why the deprecation warning is suppressed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mBlurView.setBackgroundDrawable(new BitmapDrawable(getResources(), LLUserDataEngine
                    .getInstance().getCropBitmap()));
        } else {
            mBlurView.setBackground(new BitmapDrawable(getResources(), LLUserDataEngine
                    .getInstance().getCropBitmap()));
        }
    }

    @OnClick({
            R.id.tv_release_activity, R.id.tv_launch_vote, R.id.iv_cancel
    })
    void onClicked(View v) {
        // Choosing release or vote starts that screen and finishes this one with the default
        // transition. Cancel and back both use closeWithAnimation.
        switch (v.getId()) {
        // 发起活动
            case R.id.tv_release_activity:
                startActivity(new Intent(this, ActivityReleaseActivity.class));
                finish();
                break;
            // 发起投票
            case R.id.tv_launch_vote:
                startActivity(new Intent(this, ActivityReleaseVote.class));
                finish();
                break;
            // 返回
            case R.id.iv_cancel:
                closeWithAnimation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    // overridePendingTransition, called right after finish, sets anim_still and bottom_out as the
    // exit transition.
    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy. The bitmap is removed last, after the
        // background that drew it is no longer needed.
        ButterKnife.unbind(this);
        super.onDestroy();
        LLUserDataEngine.getInstance().removeCropBitmap();// 释放bitmap资源
    }

}
