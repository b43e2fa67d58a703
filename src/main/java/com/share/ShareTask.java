/*
 * An AsyncTask whose background step makes a single call on the first client passed to execute.
 * Any exception from that call becomes false.
 */
package com.share;

import android.os.AsyncTask;

import lanbetra.brainwavestus.R;

/** Posts the share status with the client given, then reports success (a()) or failure (b()). */
public class ShareTask extends AsyncTask<com.b.e.e_2, Void, Boolean> {
	TwitterShareActivity activity;

	public ShareTask(TwitterShareActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(com.b.e.e_2... clients) {
		try {
			clients[0].a(activity.getString(R.string.old_share_text));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean shared) {
		// Runs on the main thread, so the activity's methods are called there.
		if (shared)
			activity.a();
		else
			activity.b();
	}
}
