// Stand-in for ShareSDK's record of a signed-in third-party account (ShareSDK can't be had here).
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    private final String userId;

    PlatformDb(String platformName, String userId) {
        this.platformName = platformName;
        this.userId = userId;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userId;
    }

    public String getUserIcon() {
        return "";
    }
}
