// Stand-in for the ShanYan one-key login SDK: every call reports one-key login unavailable, so the app's own
// SMS-code / e-mail login runs; no SDK here.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private static final int UNAVAILABLE = 1023;
    private static final String MESSAGE = "one-key login unavailable";

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void init(Context context, String appId, InitListener listener) {
        post(() -> listener.getInitStatus(UNAVAILABLE, MESSAGE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE));
    }

    /**
     * Ignores the config; the SDK applies it to its auth page.
     */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        post(() -> openListener.getOpenLoginAuthStatus(UNAVAILABLE, MESSAGE));
    }

    public void finishAuthActivity() {
    }
}
