// Stand-in for the ShareSDK Platform: every client counts as valid; share and log-in report an error; no SDK here.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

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
        return new PlatformDb();
    }

    public boolean isClientValid() {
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
        fail(8);
    }

    private void fail(int action) {
        PlatformActionListener l = platformActionListener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, action, new Throwable("ShareSDK unavailable")));
    }
}
