// Stand-in for the ShareSDK PlatformDb: holds the stand-in user that signed in on its platform.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String user;

    PlatformDb(String platform) {
        user = platform.toLowerCase() + ".user";
    }

    public String getUserId() {
        return "id-" + user;
    }

    public String getUserName() {
        return user;
    }
}
