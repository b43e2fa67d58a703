// Stand-in for the ShareSDK PlatformDb: no account is ever stored.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }
}
