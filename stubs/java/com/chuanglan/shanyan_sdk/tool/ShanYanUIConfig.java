// Stand-in for the ShanYan one-key login SDK's auth-page config: keeps only the loading view; no SDK here.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    private View loadingView;

    public View getLoadingView() {
        return loadingView;
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        /**
         * Every setter except setLoadingView is ignored, so the built config carries only the
         * loading view; the SDK's builder keeps each setting for its auth page.
         */
        public Builder setNavReturnImgPath(Drawable d) { return this; }
        public Builder setNavReturnBtnWidth(int v) { return this; }
        public Builder setNavReturnBtnHeight(int v) { return this; }
        public Builder setNavReturnBtnOffsetX(int v) { return this; }
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setLogoHidden(boolean b) { return this; }
        public Builder setNumberSize(int v) { return this; }
        public Builder setNumberBold(boolean b) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setShanYanSloganHidden(boolean b) { return this; }
        public Builder setLogBtnOffsetBottomY(int v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnTextSize(int v) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setCheckBoxHidden(boolean b) { return this; }
        public Builder setPrivacyOffsetBottomY(int v) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) { return this; }

        public Builder setLoadingView(View view) {
            config.loadingView = view;
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
