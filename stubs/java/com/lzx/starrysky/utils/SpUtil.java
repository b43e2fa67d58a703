// Small working replacement for StarrySky's SpUtil over SharedPreferences; init(Context) must run first.
package com.lzx.starrysky.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    public static final SpUtil instance = new SpUtil();
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("StarrySkySp", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
