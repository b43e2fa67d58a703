/*
 * Downloads one file over a URLConnection into external storage and reports its size and outcome
 * to registered listeners. The constructor reads the item's level from the database, and run
 * builds the URL from the app's base_url string. DownLoadDatabase.getInstance(Context) must
 * therefore have run before either one.
 */
package data;

import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lanbetra.brainwavestus.R;

/**
 * One download job: the file "<name>.<type>" from the catalogue server, saved as
 * rootPath + "<type>/<name>.<type>".
 */
public class DownLoadItem {
	public static String rootPath = Environment.getExternalStorageDirectory().getPath() + "/brainwavestus/";

	/** Told the file size when the download starts and the result when it ends. */
	public interface Listener {
		void onSize(DownLoadItem item, long size);

		void onFinish(DownLoadItem item, boolean done);
	}

	String name;
	String type;
	int level;
	/**
	 * Volatile so that a cancel() from another thread is seen by the copy loop in run.
	 */
	volatile boolean cancelled;
	List<Listener> listeners = new ArrayList<Listener>();

	public DownLoadItem(String name, String type) {
		this.name = name;
		this.type = type;
		Cursor cursor = DownLoadDatabase.getInstance().query("DownLoadTaskTable", new String[] { "level" },
				"name=?", new String[] { getTaskName() }, null, null);
		// Without a matching row the level stays 0.
		if (cursor.moveToFirst())
			level = cursor.getInt(0);
		cursor.close();
	}

	/**
	 * Listeners should be added before run starts, because run walks this list without locking.
	 */
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	/** The name without its type, e.g. "calm_down". */
	public String getName() {
		return name;
	}

	/** The row name, e.g. "calm_down.music". */
	public String getTaskName() {
		return type == null ? name : name + "." + type;
	}

	public int getLevel() {
		return level;
	}

	public String getInfo() {
		return getTaskName() + " level=" + level + " cancelled=" + cancelled;
	}

	public void cancel() {
		cancelled = true;
	}

	/** Deletes the file, so the next download starts from zero. */
	public void reset() {
		// Must build the same path as run, or the downloaded file would not be the one deleted.
		new File(rootPath + type + "/" + getTaskName()).delete();
	}

	/** Downloads the file; false when the download failed (a cancelled one counts as done). */
	public boolean run() {
		try {
			URLConnection connection = new URL(DownLoadDatabase.getInstance().context.getString(R.string.base_url)
					+ "old/catalog/" + getTaskName()).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			// getContentLength is -1 when the server sends no length.
			for (Listener listener : listeners)
				listener.onSize(this, connection.getContentLength());
			File file = new File(rootPath + type + "/" + getTaskName());
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			// The loop stops at end of stream or once cancelled; any bytes already written stay in
			// the file.
			for (int n; !cancelled && (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			out.close();
			in.close();
		} catch (IOException e) {
			if (!cancelled)
				for (Listener listener : listeners)
					listener.onFinish(this, false);
			// An error after cancel() stays silent: no listener gets onFinish.
			return cancelled;
		}
		if (!cancelled)
			for (Listener listener : listeners)
				listener.onFinish(this, true);
		return true;
	}
}
