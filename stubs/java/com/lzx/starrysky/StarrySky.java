// Small working replacement for StarrySky's entry point: one PlayerControl over android.media.MediaPlayer.
package com.lzx.starrysky;

import android.app.Application;

import com.lzx.starrysky.utils.SpUtil;

public class StarrySky {
    static Application app;
    static StarrySkyConfig config = new StarrySkyConfig();
    private static PlayerControl control;

    public static void init(Application application, StarrySkyConfig starrySkyConfig) {
        app = application;
        config = starrySkyConfig;
        SpUtil.init(application);
        // No playback service is started or bound here, unlike the StarrySky library, which runs
        // its player in a service.
        release();
    }

    public static synchronized PlayerControl with() {
        if (control == null) control = new PlayerControl();
        return control;
    }

    public static synchronized void release() {
        if (control != null) control.release();
        control = null;
    }
}
