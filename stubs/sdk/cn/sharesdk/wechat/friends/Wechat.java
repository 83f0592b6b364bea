// Stand-in for ShareSDK's Wechat platform name (ShareSDK can't be had here).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
