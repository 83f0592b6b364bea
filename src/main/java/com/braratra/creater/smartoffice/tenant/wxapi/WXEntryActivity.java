/*
 * Receives callbacks relayed from WeChat through the ShareSDK handler base class. A message
 * request reopens this app at its launch screen, and a show-message request carrying an app-extend
 * payload shows that payload's extInfo text as a short toast.
 */
package com.braratra.creater.smartoffice.tenant.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * Brings the app's launch activity to the front.
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Intent iLaunchMyself = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Messages that are null, carry no media object or carry another media type are ignored
        // with no feedback.
        if (null != msg && null != msg.mediaObject
                && msg.mediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

}
