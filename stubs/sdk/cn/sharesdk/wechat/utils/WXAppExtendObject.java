// Stand-in for ShareSDK's WeChat app-extend message body (ShareSDK can't be had here).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
