/*
 * Runs LibraryCatalog.fetch on its own thread and posts the outcome to the activity's UI thread.
 * done is false if fetch threw anything. cancel suppresses the callback if it comes before the
 * posted check runs.
 */
package push;

import android.app.Activity;

import library.LibraryCatalog;

/** Fetches the store catalogue in the background and tells the listener on the UI thread. */
public class ShopUpdater extends Thread {
	public interface Listener {
		void onUpdated(boolean done);
	}

	Activity activity;
	Listener listener;
	/**
	 * Checked on the UI thread when the result arrives, so a cancel made before then still
	 * silences the listener even though fetch has finished.
	 */
	volatile boolean cancelled;

	public ShopUpdater(Activity activity) {
		this.activity = activity;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/** The listener is not told after this. */
	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		boolean done = true;
		try {
			LibraryCatalog.fetch(activity);
		} catch (Exception e) {
			done = false;
		}
		// A final copy lets the anonymous Runnable capture the outcome.
		final boolean result = done;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (!cancelled)
					listener.onUpdated(result);
			}
		});
	}
}
