/*
 * Collects a nickname and an optional code and sends them to the server, with a skip button that
 * closes the screen without saving. The confirm button checks the nickname, builds the form
 * parameters and sends request 1126. The success and error callbacks match that id and dismiss the
 * loading dialog, then either close the screen or toast the server message. A paged image dialog
 * explains the code; it is built lazily and shared between the question link and a tip that shows
 * once per stored flag.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.DialogWithViewPager;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/***
 * 完善信息界面
 */
public class ActivityPerfectInfo extends LLActivityBase implements View.OnClickListener {

    @Bind(R.id.et_nick_name)
    LLEditText mEtNickName;
    @Bind(R.id.et_q_code)
    LLEditText mEtQcode;

    /**
     * Built on first use by initEpCodeDialog and reused afterwards; null until then.
     */
    private DialogWithViewPager dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        initViews();
    }

    /***
     * 初始化界面
     */
    private void initViews() {
        setTitleText(getString(R.string.txt_perfect_info));
        setRightButtonText(getString(R.string.txt_skip));
        // Registers this activity's onClick with the code field, so clicks it reports call
        // showEpCodeTip.
        mEtQcode.addOnClickListener(this);
    }

    @Override
    protected void onTitleRightClick() {
        finish();
    }

    @OnClick({ R.id.rl_ep_code_wrapper, R.id.tv_question, R.id.btn_ok })
    void onClicked(View view) {
        switch (view.getId()) {
        case R.id.rl_ep_code_wrapper:
            showEpCodeTip();
            break;
        case R.id.tv_question:
            // A freshly built dialog is shown as is, while a reused one first gets
            // enableKnowButton before being shown again.
            if (dialog == null) {
                initEpCodeDialog();
            } else {
                dialog.enableKnowButton();
            }
            dialog.show();
            break;
        case R.id.btn_ok:
            String nickName = mEtNickName.getContent();
            // The nickname is required: an empty value stops here with a toast and sends no
            // request.
            if (TextUtils.isEmpty(nickName)) {
                showToast(getString(R.string.toast_nick_name));
                return;
            }
            String qCode = mEtQcode.getContent();
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            // userId comes from the starting intent's extra. epCode is added only when the code
            // field is non-empty, so an empty code sends no such parameter.
            params.add(new BasicNameValuePair("userId", getIntent().getStringExtra("userId")));
            params.add(new BasicNameValuePair("userName", nickName));
            if (!TextUtils.isEmpty(qCode)) {
                params.add(new BasicNameValuePair("epCode", qCode));
            }
            showLoadingDialog();
            sendRequest(1126, "https://tenant-portal.example:8443/consumer/user/updateRegisterInfo", params);
            break;
        default:
            break;
        }
    }

    /***
     * 是否需要提示应用码
     */
    private void showEpCodeTip() {
        // The key comes from LLUtils.md5WithUserId applied to epCodeTip, and a missing entry
        // defaults to true.
        boolean isFirst = PrefsHelper.getBoolean(this, LLUtils.md5WithUserId("epCodeTip"), true, true);
        if (isFirst) {
            // The flag is cleared before the dialog is shown, so later calls with the same key do
            // nothing.
            PrefsHelper.putBoolean(this, LLUtils.md5WithUserId("epCodeTip"), false);
            if (dialog == null) {
                initEpCodeDialog();
            }
            dialog.show();
        }
    }

    /***
     * 应用码说明
     */
    private void initEpCodeDialog() {
        LayoutInflater infalte = LayoutInflater.from(this);
        ArrayList<View> views = new ArrayList<View>();
        // Each image is a centered square four fifths of the screen width: a 1080-pixel screen
        // gives 1080 * 4 / 5 = 864 pixels per side.
        int screenWidth = LLUtils.getScreenWidth(this) * 4 / 5;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenWidth);
        params.gravity = Gravity.CENTER;
        View view1 = infalte.inflate(R.layout.item_img_layout, null);
        View view2 = infalte.inflate(R.layout.item_img_layout, null);
        View view3 = infalte.inflate(R.layout.item_img_layout, null);

        ImageView image1 = (ImageView) view1.findViewById(R.id.iv_img);
        ImageView image2 = (ImageView) view2.findViewById(R.id.iv_img);
        ImageView image3 = (ImageView) view3.findViewById(R.id.iv_img);
        // Only the exact locale string zh-cn selects the first set of drawables. Every other
        // value, including null, falls to the e-prefixed set.
        if ("zh-cn".equals(LLDeviceInfo.getLocale())) {
            image1.setImageResource(R.drawable.register_ep_1);
            image2.setImageResource(R.drawable.register_ep_2);
            image3.setImageResource(R.drawable.register_ep_3);
        } else {
            image1.setImageResource(R.drawable.eregister_ep_1);
            image2.setImageResource(R.drawable.eregister_ep_2);
            image3.setImageResource(R.drawable.eregister_ep_3);
        }
        image1.setLayoutParams(params);
        image2.setLayoutParams(params);
        image3.setLayoutParams(params);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        dialog = new DialogWithViewPager(this, views);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        if (request.getRequestId() == 1126) {
            // Success hides the loading dialog and closes the screen without reading the response
            // body.
            dismissDialog();
            finish();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String result, String msg, String code) {
        super.onRequestError(request, result, msg, code);
        // On error the screen stays open and the server message is shown as a toast.
        if (request.getRequestId() == 1126) {
            dismissDialog();
            showToast(msg);
        }
    }

    @Override
    public void onClick(View v) {
        showEpCodeTip();
    }
}
