/*
 * Shows a four-page swipeable introduction with a dot indicator and two buttons that lead to login
 * or registration. onCreate inflates the layout, binds views through the generated binder, then
 * builds the pages, and page changes from the pager move the indicator. Both buttons start their
 * screen for a result under request code 155. A RESULT_OK answer to that code closes this screen,
 * so the guide stays up until login or registration reports success.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.ViewPagerAdapter;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLCircleIndicator;

import java.util.ArrayList;

/**
 * Registers itself as the pager's page-change listener, and only onPageSelected does work.
 */
public class ActivityLoginGuide extends Activity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_guide)
    ViewPager mVpGuide;
    @Bind(R.id.ll_indicator_wrapper)
    LinearLayout mLlIndicatorWrapper;

    private LLCircleIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_guide);
        // Must come after setContentView, since the binder looks the views up in the inflated
        // layout, and before initPages, which uses both bound fields.
        ButterKnife.bind(this);

        initPages();
    }

    /***
     * 设置指导页
     */
    private void initPages() {
        LayoutInflater inflate = LayoutInflater.from(this);
        int width = LLUtils.getScreenWidth(this);
        // Keeps each guide image at a fixed 375 by 398 width-to-height ratio using integer math: a
        // 1080-pixel-wide screen gives 1080 * 398 / 375 = 1146 pixels high.
        int height = width * 398 / 375;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        ArrayList<View> views = new ArrayList<View>();
        View view1 = inflate.inflate(R.layout.item_login_guide_layout_1, null);
        View view2 = inflate.inflate(R.layout.item_login_guide_layout_2, null);
        View view3 = inflate.inflate(R.layout.item_login_guide_layout_3, null);
        View view4 = inflate.inflate(R.layout.item_login_guide_layout_4, null);
        ImageView iv1 = (ImageView) view1.findViewById(R.id.iv_guide);
        iv1.setLayoutParams(params);
        ImageView iv2 = (ImageView) view2.findViewById(R.id.iv_guide);
        iv2.setLayoutParams(params);
        ImageView iv3 = (ImageView) view3.findViewById(R.id.iv_guide);
        iv3.setLayoutParams(params);
        ImageView iv4 = (ImageView) view4.findViewById(R.id.iv_guide);
        iv4.setLayoutParams(params);

        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        mVpGuide.setAdapter(new ViewPagerAdapter(views));
        int indicatorNormalColor = getResources().getColor(R.color.txt_color_a6);
        int indicatorSelectColor = getResources().getColor(R.color.txt_color_9b);
        // The count of 4 matches the four pages added above. The indicator is created before the
        // pager's listener is registered, so onPageSelected never sees it null.
        indicator = new LLCircleIndicator(this, 4, indicatorNormalColor, indicatorSelectColor);
        mLlIndicatorWrapper.addView(indicator);
        // A limit of 4 keeps all four pages held rather than re-creating them while swiping.
        mVpGuide.setOffscreenPageLimit(4);
        mVpGuide.setOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        indicator.setSelection(arg0);
    }

    @OnClick({R.id.btn_login, R.id.btn_register})
    void onLogin(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_login:
                intent.setClass(this, LLActivityLogin.class);
                // Only the login route carries the loginClick extra, set to true.
                intent.putExtra("loginClick", true);
                break;
            case R.id.btn_register:
                intent.setClass(this, ActivityJoinUs.class);
                break;
            default:
                break;
        }
        startActivityForResult(intent, 155);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves the guide open.
        if (155 == requestCode && RESULT_OK == resultCode) {
            finish();
        }
    }

}
