/*
 * A full-width share dialog anchored to the bottom of the screen. It sends a ShareContent's title,
 * description, link and thumbnail to one of three ShareSDK platforms. When inform arguments were
 * set, it also offers an inform entry. setInformArgs must be called before the dialog is shown,
 * because onAttachedToWindow reads informId right after butterknife binds the views. Clicks on the
 * five bound views are dispatched by onShare, by view id, to share, openInform or dismiss. Views
 * are unbound on detach, so the bound fields are usable only while the window is attached.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityInformTopic;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.mob.MobSDK;

/**
 * 分享框
 */
public class PopupSharePanel extends Dialog {
    /**
     * Held as given, later cast to Activity in onCreate and used to start activities, so it must
     * be an Activity context.
     */
    private Context context;
    @Bind(R.id.tv_inform) TextView mTvInform;
    @Bind(R.id.btn_cancel_share) Button mBtnCancel;
    @Bind(R.id.tv_share_title) TextView mTvShareTitle;
    private final ShareContent shareContent;
    private String informId;
    private String commonObj;

    public PopupSharePanel(Context context, ShareContent shareContent) {
        super(context, R.style.AnimationDialog);
        this.context = context;
        this.shareContent = shareContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_share_panel_layout);
        //点击外面可以消失
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width equals the full screen width and the gravity is bottom, so the panel spans the
        // screen along its lower edge.
        int screenWidth = LLUtils.getScreenWidth((Activity)context);
        params.width = screenWidth;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);
        // With a non-empty informId, the inform view is shown, the cancel button is hidden and the
        // title text is swapped. Otherwise the layout's defaults are kept.
        if (!TextUtils.isEmpty(informId)) {
            mTvInform.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.GONE);
            mTvShareTitle.setText(context.getString(R.string.txt_more_opera));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @OnClick( {
            R.id.tv_share_wechat_moments, R.id.tv_share_wechat_friends, R.id.tv_share_qq_friends, R.id
            .tv_inform, R.id.btn_cancel_share
    })
    void onShare(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat_moments:
                share(WechatMoments.NAME);
                break;
            case R.id.tv_share_wechat_friends:
                share(Wechat.NAME);
                break;
            case R.id.tv_share_qq_friends:
                share(QQ.NAME);
                break;
            case R.id.tv_inform:
                openInform();
                break;
            case R.id.btn_cancel_share:
                dismiss();
                break;
        }
    }

    private void openInform() {
        Intent intent = new Intent(context, ActivityInformTopic.class);
        intent.putExtra("idToInform", informId);
        intent.putExtra("commonObj", commonObj);
        context.startActivity(intent);
        // The panel closes right after the inform activity starts.
        dismiss();
    }

    /**
     * Any platform string other than the two WeChat names falls through to QQ, so an unknown name
     * still shares to QQ. Each branch calls MobSDK.init before fetching its platform and attaches
     * its own result listener before sharing.
     */
    public void share(String platformStr) {
        if (Wechat.NAME.equals(platformStr)) {
            MobSDK.init(context);
            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareContent.getTitle());
            shareParams.setText(shareContent.getDesc());
            shareParams.setUrl(shareContent.getUrl());
            shareParams.setImageUrl(shareContent.getImgThumb());
            weChat.setPlatformActionListener(new ShareResultListener2(this));
            weChat.share(shareParams);
        } else if (WechatMoments.NAME.equals(platformStr)) {
            MobSDK.init(context);
            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareContent.getTitle());
            shareParams.setText(shareContent.getDesc());
            shareParams.setUrl(shareContent.getUrl());
            shareParams.setImageUrl(shareContent.getImgThumb());
            wechatMoments.setPlatformActionListener(new ShareResultListener22(this));
            wechatMoments.share(shareParams);
        } else {
            MobSDK.init(context);
            Platform QQ = ShareSDK.getPlatform(cn.sharesdk.tencent.qq.QQ.NAME);
            Platform.ShareParams params2 = new Platform.ShareParams();
            params2.setShareType(Platform.SHARE_WEBPAGE);
            params2.setTitle(shareContent.getTitle());
            params2.setText(shareContent.getDesc());
            params2.setImageUrl(shareContent.getImgThumb());
            params2.setUrl(shareContent.getUrl());
            // Only the QQ branch also sets the title URL, using the same link as the share URL.
            params2.setTitleUrl(shareContent.getUrl());
            QQ.setPlatformActionListener(new ShareResultListener3(this));
            QQ.share(params2);
        }
    }

    /**
     * This must run before the dialog is shown for the inform entry to appear. A null or empty
     * dataId keeps the plain share layout.
     */
    public void setInformArgs(String dataId, String commonObj) {
        informId = dataId;
        this.commonObj = commonObj;
    }
}
