/*
 * When run, it toasts the done text using the activity as context, then finishes that same
 * activity.
 */
package com.share;

import android.widget.Toast;

import lanbetra.brainwavestus.R;

/** Tells the share result and closes the share screen. */
public class ShareSuccessTask implements Runnable {
	TwitterShareActivity activity;

	public ShareSuccessTask(TwitterShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, R.string.old_share_done, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
