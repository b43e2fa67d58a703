/*
 * Reads one state value from DownLoadTaskTable through the shared helper.
 * DownLoadDatabase.getInstance(Context) must have run first, since the no-argument call is used.
 */
package data;

import android.database.Cursor;

public class MusicLibrary {
	/**
	 * State of a task file in DownLoadTaskTable, e.g. "calm_down.music"; Integer.MIN_VALUE when
	 * there is no row.
	 */
	public static int getState(String name) {
		Cursor cursor = DownLoadDatabase.getInstance().query("DownLoadTaskTable", new String[] { "state" },
				"name=?", new String[] { name }, null, null);
		int state = cursor.moveToFirst() ? cursor.getInt(0) : Integer.MIN_VALUE;
		cursor.close();
		return state;
	}
}
