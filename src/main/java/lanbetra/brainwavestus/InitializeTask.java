/*
 * Runs the database and catalogue steps on a background thread, then switches screens on the main
 * thread.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.os.AsyncTask;

import data.DownLoadDatabase;
import library.LibraryCatalog;

/** Opens the task table and fetches the store catalogue, then opens the home screen. */
public class InitializeTask extends AsyncTask<Void, Void, Void> {
	InitializeActvity activity;

	public InitializeTask(InitializeActvity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Opening it writable makes the task database be created or upgraded now, before any
		// screen uses it.
		DownLoadDatabase.getInstance(activity).getWritableDatabase();
		try {
			// A failed fetch is only logged, so start-up still reaches MainActivity.
			LibraryCatalog.fetch(activity);
		} catch (Exception e) {
			AppLog.log("InitializeTask", "catalog>>" + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.superFinish();
	}
}
