// Stand-in for ShareSDK's WeChat message (ShareSDK can't be had here).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
