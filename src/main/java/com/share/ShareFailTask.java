/*
 * When run, it toasts the failure text using the activity as context, then finishes that same
 * activity.
 */
package com.share;

import android.widget.Toast;

import lanbetra.brainwavestus.R;

/** Tells the share result and closes the share screen. */
public class ShareFailTask implements Runnable {
	TwitterShareActivity activity;

	public ShareFailTask(TwitterShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, R.string.old_share_failed, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
