// Stand-in for StarrySky's MainLooper: a Handler on the main thread.
package com.lzx.basecode;

import android.os.Handler;
import android.os.Looper;

public class MainLooper extends Handler {
    public static final MainLooper instance = new MainLooper();

    private MainLooper() {
        super(Looper.getMainLooper());
    }
}
