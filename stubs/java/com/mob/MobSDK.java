// Stand-in for MobSDK (ShareSDK's base): init does nothing; no SDK here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey) {
    }
}
