/*
 * Lets the user pick a policy area and open a personal or company policy test page for it.
 * requestArea (id 1195) loads the areas; the first one labels the title's right button and its id
 * goes to loadCount (id 1199), which stores the id as mTvWornibg's tag. The count reply chooses
 * between the content scroll view and the empty layout. The title button and row taps expand or
 * collapse mLvAreas with 300 ms height animations sized by listHeight, and the test buttons read
 * the stored tag to build the web page URL.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterPolicyAreas;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceArea;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceAreaResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class ActivityPolicyTest extends LLActivityBase implements AdapterView.OnItemClickListener {

    @Bind(R.id.view_content_container)
    ScrollView mSvPolicy;
    @Bind(R.id.iv_policy)
    ImageView mIvPolicy;
    @Bind(R.id.tv_my_apply)
    TextView mTvMyApply;
    @Bind(R.id.ll_area_empty)
    LinearLayout mLlAreaEmpty;
    @Bind(R.id.tv_null_apply)
    TextView mTvNullApply;
    @Bind(R.id.lv_areas)
    ListView mLvAreas;
    @Bind(R.id.view_policy_bg)
    View mVewBg;
    @Bind(R.id.tv_worning)
    TextView mTvWornibg;
    @Bind(R.id.view_line)
    View mViewLine;
    @Bind(R.id.ll_content_wrapper)
    LinearLayout mLlContentWrapper;

    /**
     * False until the first positive count; that first count gets the delayed warning runnable,
     * and later ones show the warning view at once.
     */
    private boolean countShown;
    /**
     * Pixel height of the expanded area list, set when the area list arrives and 0 until then.
     */
    private int listHeight;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_test);
        initViews();
        requestArea();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_policy_test));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        int height;

        // From API 19 the status bar height is added to the top margins: the line sits below
        // status bar plus title bar, and the wrapper, list and background overlay all start at
        // status bar plus padding_95. The casts require each of these views to sit in a
        // FrameLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Resources res = getResources();
            height = LLUtils.getStatusBarHeight(this);
            int height2 = res.getDimensionPixelOffset(R.dimen.padding_95) + height;

            FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) mViewLine.getLayoutParams();
            FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) mLlContentWrapper.getLayoutParams();
            FrameLayout.LayoutParams param3 = (FrameLayout.LayoutParams) mLvAreas.getLayoutParams();
            FrameLayout.LayoutParams param4 = (FrameLayout.LayoutParams) mVewBg.getLayoutParams();

            param1.topMargin = height + res.getDimensionPixelOffset(R.dimen.height_title_bar);
            param2.topMargin = height2;
            param3.topMargin = height2;
            param4.topMargin = height2;
        }

        int imageWidth = LLUtils.getScreenWidth(this);
        // Keeps a 125:108 width-to-height ratio in integer math; a 1080 px wide screen gives 1080
        // * 108 / 125 = 933 px after truncation.
        int imageHeight = imageWidth * 108 / 125;

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        mIvPolicy.setLayoutParams(param);

        String apply = getString(R.string.txt_my_apply_history);
        SpannableString sp = new SpannableString(apply);
        PolicyHistorySpan span = new PolicyHistorySpan(this);
        // One SpannableString, with the span over its full length, is set on both the normal and
        // the empty-state link text.
        sp.setSpan(span, 0, apply.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps on a TextView to its clickable spans.
        mTvMyApply.setMovementMethod(LinkMovementMethod.getInstance());
        mTvNullApply.setMovementMethod(LinkMovementMethod.getInstance());

        mTvMyApply.setText(sp);
        mTvNullApply.setText(sp);

        // A transparent highlight hides the colored box a TextView draws over a tapped span.
        int txtHighColor = getResources().getColor(android.R.color.transparent);
        mTvMyApply.setHighlightColor(txtHighColor);
        mTvNullApply.setHighlightColor(txtHighColor);
    }

    private void startWarningAnimation() {
        // Posted through the scroll view with a 1000 ms delay, so it runs on the UI thread after
        // showContent has already run in the count handler.
        mSvPolicy.postDelayed(new WornibgAnimationRunnable(this), 1000);
    }

    private void requestArea() {
        // The loading state stays up through the follow-up count request; showContent is reached
        // only in the count handler or when no area exists.
        showLoading();
        String urlString = "https://api.example:8443/consumer/policy/area";
        sendRequest(1195, urlString);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String response) {
        super.onRequestSuccess(apiRequest, response);
        if (1195 == apiRequest.getRequestId()) {
            handleResourceAreaResponse(response);
        }
        if (1199 == apiRequest.getRequestId()) {
            handleCommonIntegerResponse(response);
        }
    }

    /**
     * Handles the policy count response of the selected area.
     */
    private void handleCommonIntegerResponse(String response) {
        Gson gson = new Gson();
        CommonIntegerResponse integerResponse = gson.fromJson(response, CommonIntegerResponse.class);

        showContent();
        // A count of 0 or less is treated as nothing to test, so the content and warning are
        // hidden and the empty layout is shown.
        if (integerResponse.getResult() > 0) {
            mSvPolicy.setVisibility(View.VISIBLE);
            mLlAreaEmpty.setVisibility(View.GONE);
            if (!countShown) {
                countShown = true;
                startWarningAnimation();
            } else {
                mTvWornibg.setVisibility(View.VISIBLE);
            }
        } else {
            mSvPolicy.setVisibility(View.GONE);
            mTvWornibg.setVisibility(View.GONE);
            mLlAreaEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles the policy area list response.
     */
    private void handleResourceAreaResponse(String response) {
        Gson gson = new Gson();
        ResourceAreaResponse areaResponse = gson.fromJson(response, ResourceAreaResponse.class);
        ArrayList<ResourceArea> areas = areaResponse.getResult();
        if (areas != null && areas.size() > 0) {

            /*
             * Height of the area list: padding_100 per area,
             * capped at padding_530.
             */
            int maxListHeight = getResources().getDimensionPixelOffset(R.dimen.padding_530);
            listHeight = areas.size() * getResources().getDimensionPixelOffset(R.dimen.padding_100);
            // Worked example, if padding_100 were 100 px and padding_530 were 530 px: 3 areas give
            // 300 px, and 8 areas give 800 px, cut to 530.
            listHeight = listHeight <= maxListHeight ? listHeight : maxListHeight;

            /* first area */
            ResourceArea area = areas.get(0);
            setRightButton(area.getAreaName(), getResources().getDrawable(R.drawable.addr));
            // The loading state stays on here; the count reply for this id ends it.
            loadCount(area.getAreaId());
        } else {
            showContent();
            mSvPolicy.setVisibility(View.GONE);
            mTvWornibg.setVisibility(View.GONE);
            mLlAreaEmpty.setVisibility(View.VISIBLE);
        }

        // The adapter and click listener are set on both branches, so an empty reply also replaces
        // any earlier list.
        AdapterPolicyAreas adapter = new AdapterPolicyAreas(this, areas);
        mLvAreas.setAdapter(adapter);
        mLvAreas.setOnItemClickListener(this);
    }

    private void loadCount(String id) {
        // The tag is the only record of the selected area; openPolicyWebView reads it back, so it
        // must be set before a test button can do anything.
        mTvWornibg.setTag(id);
        sendRequest(1199, "https://api.example:8443/consumer/policy/count/" + id);
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest apiRequest, String response, String message) {
        super.onRequestErrorMsg(apiRequest, response, message);
        // Both requests fail the same way, with the full failed page plus the message as a toast,
        // and onReload restarts from requestArea, so a failed count also reloads the area list.
        if (1195 == apiRequest.getRequestId()) {
            showLoadFailed();
            showToast(message);
        }

        if (1199 == apiRequest.getRequestId()) {
            showLoadFailed();
            showToast(message);
        }
    }

    @Override
    protected void onReload() {
        requestArea();
    }

    @OnClick({R.id.tv_company_test, R.id.tv_personal_test, R.id.view_policy_bg})
    void onPolicy(View view) {
        // Test type "1" is personal and "2" is company, each logged through LLUtils.trackEvent
        // before the page opens; a tap on the background overlay only collapses the list.
        switch (view.getId()) {
            case R.id.tv_personal_test:
                LLUtils.trackEvent(ActivityPolicyTest.this, "Event_Personal_policy");
                openPolicyWebView("1");
                break;
            case R.id.tv_company_test:
                LLUtils.trackEvent(ActivityPolicyTest.this, "Event_Enterprise_policy");
                openPolicyWebView("2");
                break;
            case R.id.view_policy_bg:
                collapseAreaList();
                break;
        }
    }

    private void openPolicyWebView(String policy) {
        String areaId = (String) mTvWornibg.getTag();
        // The tag stays null until loadCount has stored an area id, so a tap before that opens
        // nothing.
        if (!TextUtils.isEmpty(areaId)) {
            Intent it = new Intent(this, ActivityPolicyWebView.class);
            // The URL joins test type, area id and user id as path segments and is handed over as
            // the webUrl extra that ActivityPolicyWebView loads.
            it.putExtra("webUrl", "https://api.example:8443/consumer/policy/condition/" + policy + "/" + areaId + "/" + LLUserDataEngine.getInstance().getUser().getUserId());
            startActivity(it);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's ResourceArea is read from its R.id.item_tag tag, not looked up by position.
        ResourceArea area = (ResourceArea) view.getTag(R.id.item_tag);
        setRightButton(area.getAreaName(), getResources().getDrawable(R.drawable.addr));
        collapseAreaList();
        loadCount(area.getAreaId());
    }

    @Override
    protected void onTitleRightClick() {
        // GONE is read as collapsed; any other visibility makes this tap collapse the list.
        if (View.GONE == mLvAreas.getVisibility()) {
            showAreaList();
        } else {
            collapseAreaList();
        }
    }

    private void showAreaList() {
        mVewBg.setVisibility(View.VISIBLE);
        mLvAreas.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLvAreas.getLayoutParams();
        // The final height is set before the animation, which then starts from 0.
        params.height = listHeight;
        mLvAreas.setLayoutParams(params);

        ValueAnimator heightAnimator = createHeightAnimator(mLvAreas, 0, listHeight);
        heightAnimator.start();
    }

    private void collapseAreaList() {
        // Runs from listHeight down to 0 whatever the current height, and AreaHideAnimListener is
        // added only on this collapsing animator.
        ValueAnimator heightAnimator = createHeightAnimator(mLvAreas, listHeight, 0);
        AreaHideAnimListener listener = new AreaHideAnimListener(this);
        heightAnimator.addListener(listener);
        heightAnimator.start();
    }

    private ValueAnimator createHeightAnimator(View view, int start, int end) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(start, end);
        // Each expand or collapse takes 300 ms; every call builds a new animator with its own
        // HeightUpdateListener bound to the given view.
        heightAnimator.setDuration(300);
        HeightUpdateListener listener = new HeightUpdateListener(this, view);
        heightAnimator.addUpdateListener(listener);
        return heightAnimator;
    }

}
