/*
 * An SQLiteOpenHelper kept as one shared instance, with thin wrappers for query, update and
 * insert-if-absent on the download table. getInstance(Context) must run before the no-argument
 * getInstance, which returns null until then. DownLoadItem and MusicLibrary rely on the
 * no-argument form.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Singleton over DownLoadTaskTable: one row per downloadable file "<task>.<type>".
 * state: -2 queued, 2 downloaded (or bundled), 3 cancelled, 4 failed, 0 not downloaded.
 */
public class DownLoadDatabase extends SQLiteOpenHelper {
	static DownLoadDatabase instance;
	public final Context context;

	DownLoadDatabase(Context context) {
		super(context, "download.db", null, 1);
		this.context = context;
	}

	/**
	 * The check compares against the application context, so a call from any activity or service
	 * reuses the same helper. The method is synchronized so that two threads cannot build two
	 * helpers.
	 */
	public static synchronized DownLoadDatabase getInstance(Context context) {
		// A new application (a new process) gets a new helper.
		if (instance == null || instance.context != context.getApplicationContext())
			instance = new DownLoadDatabase(context.getApplicationContext());
		return instance;
	}

	/** The instance built by getInstance(Context). */
	public static DownLoadDatabase getInstance() {
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE DownLoadTaskTable (name TEXT PRIMARY KEY, parent TEXT,"
				+ " state INTEGER DEFAULT 0, size INTEGER DEFAULT 0, level INTEGER DEFAULT 0,"
				+ " chengetime INTEGER DEFAULT 0, state_extr INTEGER DEFAULT 0)");
		// The default session ships in the assets, so it counts as downloaded.
		add(db, "calm_down.music", "Relax", 0, 2);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Argument 5 is the group-by clause, argument 6 the order-by clause. */
	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String orderBy) {
		// The having clause is always null.
		return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, null, orderBy);
	}

	/**
	 * Returns the number of rows changed.
	 */
	public int update(String table, ContentValues values, String where, String[] whereArgs) {
		return getWritableDatabase().update(table, values, where, whereArgs);
	}

	/** Adds a row for a task file unless it exists; an existing row keeps its state. */
	public void add(String name, String parent, int level) {
		add(getWritableDatabase(), name, parent, level, 0);
	}

	/**
	 * Takes the database as an argument because onCreate must use the database it is handed;
	 * calling getWritableDatabase from inside onCreate fails as a recursive call.
	 */
	static void add(SQLiteDatabase db, String name, String parent, int level, int state) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("parent", parent);
		values.put("level", level);
		values.put("state", state);
		db.insertWithOnConflict("DownLoadTaskTable", null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}
}
