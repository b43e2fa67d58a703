/*
 * Runs the catalogue fetch in the background, then updates LibreryActivity on the main thread.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import library.LibraryCatalog;

/** Syncs with the server: fetches the catalogue, resumes waiting downloads, reloads the list. */
public class SyncTask extends AsyncTask<Void, Void, Boolean> {
	LibreryActivity activity;

	public SyncTask(LibreryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			LibraryCatalog.fetch(activity);
			return true;
		} catch (Exception e) {
			// Any exception becomes false, shown as the sync-failed toast; nothing is logged.
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean done) {
		// Sent even after a failure; with no command extra it starts the next waiting task.
		activity.sendBroadcast(new Intent("ACT_SCHEDULER_DOWNLAOD"));
		activity.productList.loading();
		Toast.makeText(activity, done ? R.string.old_sync_done : R.string.old_sync_failed, Toast.LENGTH_SHORT).show();
	}
}
