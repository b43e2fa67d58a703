/*
 * Plays one music task file through a MediaPlayer. prepare prefers the downloaded file under
 * DownLoadItem.rootPath; otherwise it copies the bundled asset to internal storage, then prepares
 * synchronously. Callers drive playback through getPlayer, and release frees the player and clears
 * the field.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import data.DownLoadItem;

/**
 * One MediaPlayer over "<task>.music": the downloaded file, else the copy bundled in the assets
 * (music/<task>.music). Stopped means no prepared player.
 */
public class MusicPlayer {
	String fileName;
	MediaPlayer player;

	public MusicPlayer(String fileName) {
		this.fileName = fileName;
	}

	public boolean isStopped() {
		return player == null;
	}

	/** Prepares the player; false when there is no playable file. */
	public boolean prepare(Context context) {
		try {
			File file = new File(DownLoadItem.rootPath + "music/" + fileName);
			if (!file.exists()) {
				// MediaPlayer needs a file, and aapt compresses unknown asset types: copy it out.
				file = new File(context.getFilesDir(), fileName);
				InputStream in = context.getAssets().open("music/" + fileName);
				// FileOutputStream overwrites, so each prepare without a download copies the asset
				// afresh over the last copy.
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
				out.close();
				in.close();
			}
			// Each call makes a new MediaPlayer and replaces the field, so any earlier player
			// should be released before preparing again.
			player = new MediaPlayer();
			player.setDataSource(file.getPath());
			// Synchronous: it returns only once the file is ready to start.
			player.prepare();
			return true;
		} catch (Exception e) {
			// Any failure, such as a missing asset or an unreadable file, releases the half-built
			// player, so isStopped reports true.
			release(context);
			return false;
		}
	}

	public MediaPlayer getPlayer() {
		return player;
	}

	public void release(Context context) {
		if (player != null)
			player.release();
		player = null;
	}
}
