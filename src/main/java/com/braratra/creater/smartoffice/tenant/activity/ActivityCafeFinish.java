/*
 * Shows a finished screen with a colored title bar and a white back icon. The confirm button, the
 * title back button through closeActivity and the system back key all end in closePage.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;

public class ActivityCafeFinish extends LLActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_finish_layout);
        initViews();
    }

    private void initViews() {
        setTitleBarColor(getResources().getColor(R.color.clr_btm_tab));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_whiteback_nav));
    }

    @OnClick(R.id.dialog_confirm)
    public void yesIKnow() {
        closePage();
    }

    @Override
    protected void closeActivity() {
        closePage();
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    /**
     * This is the single exit path, so all three ways out close the page the same way.
     */
    private void closePage() {
        finish();
        // Passing 0 for both animations turns off the transition, so the page disappears at once.
        overridePendingTransition(0, 0);
    }
}
