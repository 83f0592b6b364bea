// Stand-in for ShareSDK's WeChat callback activity (ShareSDK can't be had here): WeChat's requests would
// reach the subclass through these two methods; without the WeChat client none arrive.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
