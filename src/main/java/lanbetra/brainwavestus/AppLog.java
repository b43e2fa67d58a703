/*
 * Thin wrapper that sends every message to logcat at debug level, tagged by the caller.
 */
package lanbetra.brainwavestus;

import android.util.Log;

public class AppLog {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
