// Stand-in for the ShareSDK Platform: every client counts as valid; showUser answers signed in (its user has agreed) with a stand-in user of the platform, share reports an error; no SDK here.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public PlatformActionListener platformActionListener;
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public static class ShareParams {
        public String title;
        public String text;
        public String imageUrl;
        public String titleUrl;
        public String site;
        public String siteUrl;
        public String url;
        public int shareType;

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return new PlatformDb(name);
    }

    public boolean isClientValid() {
        // Always true here; ShareSDK checks whether the platform's client app is installed.
        return true;
    }

    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        fail(9);
    }

    public void showUser(String account) {
        PlatformActionListener l = platformActionListener;
        // Completes with an empty map, while ShareSDK passes the user's details.
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, 8, new HashMap<>()));
    }

    private void fail(int action) {
        PlatformActionListener l = platformActionListener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, action, new Throwable("ShareSDK unavailable")));
    }
}
