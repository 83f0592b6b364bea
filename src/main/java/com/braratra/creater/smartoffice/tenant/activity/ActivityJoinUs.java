/*
 * Shows the campus product offer and leads into login. onCreate requests the product with request
 * 1157. On success, the background image is chosen by locale and the product is stored as the next
 * button's tag, which onNext forwards to LLActivityLogin. The title's right button opens the same
 * login screen with the fromEpCode flag. onActivityResult handles code 167: a NORMAL_MEMBER user
 * goes on to ActivityPurchaseCombo with the returned product, and any other level gets a toast and
 * a user-status broadcast before the screen closes.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityPurchaseCombo;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProduct;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 加入我们
 * 
 */
public class ActivityJoinUs extends LLActivityBase {
    @Bind(R.id.view_content_container)
    ImageView mIvJoinBg;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
        initViews();
        requestCampusProduct();
    }

    /**
     * <p>
     * 初始化数据
     * </p>
     */
    private void initViews() {
        setTitleText(getString(R.string.txt_join_us));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        // This sets the right title button's text; tapping it calls onTitleRightClick.
        setRightButtonText(getString(R.string.txt_q_code));
    }

    @Override
    protected void onReload() {
        // Retries the product request after a failed load.
        requestCampusProduct();
    }

    @Override
    protected void onTitleRightClick() {
        Intent intent = new Intent(this, LLActivityLogin.class);
        intent.putExtra("loginClick", true);
        intent.putExtra("fromEpCode", true);
        startActivity(intent);
    }

    /**
     * <p>
     * 请求产品信息
     * </p>
     */
    private void requestCampusProduct() {
        showLoading();
        List<BasicNameValuePair> params = new ArrayList<>();
        // The parameter list is empty because the product request takes no inputs.
        sendRequest(1157,
                "https://api.example:8443/consumer/campusprod/getCampusProduct", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
        case 1157:
            handleCampusProductResponse(result);
            break;
        }
    }

    /**
     * 成功的回调
     * 
     * @param result
     */
    private void handleCampusProductResponse(String result) {
        showContent();
        // The next button is shown only once a product has arrived, and this method sets its tag
        // before any tap can be handled on the UI thread.
        mBtnNext.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        CampusProductResponse response = gson.fromJson(result, CampusProductResponse.class);
        CampusProduct product = response.getResult();
        String local = LLDeviceInfo.getLocale();
        String bgUrl;
        // Only the exact locale "zh-cn" gets imgUrl; any other value, such as "en-us" or "zh-tw",
        // gets enImgUrl.
        if ("zh-cn".equals(local)) {
            bgUrl = product.getImgUrl();
        } else {
            bgUrl = product.getEnImgUrl();
        }
        ImageLoader.getInstance(this).displayImage(bgUrl, mIvJoinBg, R.drawable.fgb_banner_index);
        mBtnNext.setText(getString(R.string.txt_next_format));
        // The tag lets onNext get the product without a separate field.
        mBtnNext.setTag(product);
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMsg, String errorTitle) {
        super.onRequestError(request, errorCode, errorMsg, errorTitle);
        switch (request.getRequestId()) {
        case 1157:
            showLoadFailed();
            showToast(errorMsg);
            break;
        }
    }

    @OnClick(R.id.btn_next)
    void onNext(View v) {
        Intent intent = new Intent(this, LLActivityLogin.class);
        intent.putExtra("loginClick", true);
        // Reads back the product stored by handleCampusProductResponse.
        intent.putExtra("purchaseProduct", (CampusProduct) v.getTag());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data is ignored for every request code.
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
            case 167:
                // Only NORMAL_MEMBER users are sent on to buy a combo; any other level is told it
                // is already VIP.
                if ("NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel())) {
                    finishImmediately();
                    Intent intent = new Intent(this, ActivityPurchaseCombo.class);
                    // The product and the "commonObj" string come from the returned data and are
                    // passed on as "purchaseProduct" and "isFromLoading".
                    intent.putExtra("purchaseProduct", (CampusProduct) data.getSerializableExtra("purchaseProduct"));
                    intent.putExtra("isFromLoading", data.getStringExtra("commonObj"));
                    startActivity(intent);
                    finish();
                } else {// 已经是VIP,无须在购买套餐
                    showToast(getString(R.string.txt_vip_already));
                    // Local receivers registered for this action are told that the user status
                    // changed.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                            new Intent("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION"));
                    finish();
                    // Replaces the default closing animation with anim_still and bottom_out.
                    overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
                }
                break;
            }
        }
    }
}
