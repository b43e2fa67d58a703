/*
 * Wraps one private SharedPreferences file, tus_sp, reached through the single tusSp instance.
 * init fills the static field that every getter and setter uses, so the file is opened once and
 * shared by all callers.
 */
package lanbetra.brainwavestus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store. init(Context) must run before the first read or write.
 */
public class TusSp {
    public static final TusSp tusSp = new TusSp();
    /**
     * Static and null until init runs; a read or write before then throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("tus_sp", Context.MODE_PRIVATE);
    }

    public static TusSp getTusSp() {
        return tusSp;
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void saveStringToSp(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate get
        // already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        // If the key was stored with another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return sp.getInt(key, defValue);
    }

    public void saveIntToSp(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
