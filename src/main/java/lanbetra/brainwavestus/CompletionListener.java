/*
 * Writes straight into MainActivity's seekPosition, mediaPlayer and playCheckBox, as
 * StopClickListener does.
 */
package lanbetra.brainwavestus;

import android.media.MediaPlayer;

/** At the end: releases the player and unchecks play; the next play starts from the beginning. */
public class CompletionListener implements MediaPlayer.OnCompletionListener {
	MainActivity activity;

	public CompletionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Zeroed so UpdateTimerTask, which copies only a playing position, redraws the bar at the
		// start.
		activity.seekPosition = 0;
		activity.mediaPlayer.release(activity);
		activity.playCheckBox.setChecked(false);
	}
}
