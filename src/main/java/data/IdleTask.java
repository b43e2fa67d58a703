/*
 * A DownLoadItem whose run polls the cancel flag every 200 ms, so a cancel ends it within about
 * that time. An interrupt also ends it.
 */
package data;

import android.content.Context;

/** Holds the download thread, downloading nothing, until it is cancelled. Any task outranks it. */
public class IdleTask extends DownLoadItem {
	public IdleTask(Context service) {
		super("idle", null);
		level = Integer.MIN_VALUE;
	}

	@Override
	public boolean run() {
		try {
			while (!cancelled)
				Thread.sleep(200);
		} catch (InterruptedException e) {
		}
		return true;
	}
}
