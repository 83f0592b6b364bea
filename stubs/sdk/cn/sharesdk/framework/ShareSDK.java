// Stand-in for ShareSDK (a sign-in and share service that can't be had here): hands out the platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
