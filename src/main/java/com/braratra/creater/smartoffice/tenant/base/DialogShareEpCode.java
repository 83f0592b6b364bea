/*
 * Bottom-anchored dialog for sharing a code. When attached, it binds its views and writes the code
 * into HTML-formatted text. Each share button hands the ShareContent fields to WeChat or QQ
 * through ShareSDK, or to the SMS app, and then dismisses the dialog. onShare chooses the channel,
 * and shareTo builds the web-page share parameters for the two social platforms.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.mob.MobSDK;

public class DialogShareEpCode extends Dialog {


    final Context context;
    @Bind(R.id.tv_share_content)
    TextView mTvShareContent;
    private final ShareContent shareContent;
    private final String epCode;

    /**
     * The context must be an Activity because onCreate casts it. shareContent supplies the title,
     * description, link and thumbnail, and epCode is used only in the displayed text.
     */
    public DialogShareEpCode(Context context, ShareContent shareContent, String epCode) {
        super(context, R.style.AnimationDialog);
        this.context = context;
        this.shareContent = shareContent;
        this.epCode = epCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_ep_code);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = LLUtils.getScreenWidth((Activity) context);
        wlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wlp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.bind(this);
        // The string resource is formatted with epCode as its argument and then parsed as HTML, so
        // markup in the resource renders as styled text.
        mTvShareContent.setText(Html.fromHtml(context.getString(R.string.txt_ep_code_content, epCode)));

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_share_wechat_friends, R.id.tv_share_qq_friends, R.id.tv_share_msg})
    void onShare(View v) {

        switch (v.getId()) {
            case R.id.tv_share_wechat_friends:
                shareTo(Wechat.NAME);
                dismiss();
                break;
            case R.id.tv_share_qq_friends:
                shareTo(QQ.NAME);
                dismiss();
                break;
            case R.id.tv_share_msg:
                // The smsto: URI carries no recipient, so none is filled in, and the message body
                // goes in the sms_body extra.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", shareContent.getDesc());
                context.startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }


    }

    /**
     * Any name other than Wechat.NAME takes the QQ branch, and onShare passes exactly one of the
     * two names.
     */
    private void shareTo(final String platformName) {
        if (Wechat.NAME.equals(platformName)) {
            // MobSDK is initialised with the dialog's context on every share, before the platform
            // is looked up.
            MobSDK.init(context);
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);// webPage
            sp.setTitle(shareContent.getTitle());
            sp.setText(shareContent.getDesc());
            sp.setUrl(shareContent.getUrl());
            sp.setImageUrl(shareContent.getImgThumb());
            wechat.setPlatformActionListener(new ShareResultListener(this));
            wechat.share(sp);

        } else {
            MobSDK.init(context);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);// WEB PAGE
            sp.setTitle(shareContent.getTitle());
            sp.setText(shareContent.getDesc());
            sp.setImageUrl(shareContent.getImgThumb());
            sp.setUrl(shareContent.getUrl());
            // Unlike the WeChat branch, QQ also receives the link as its title URL, and its result
            // goes to a different listener class.
            sp.setTitleUrl(shareContent.getUrl());
            qq.setPlatformActionListener(new ShareLogListener(this));
            qq.share(sp);
        }
    }


}
