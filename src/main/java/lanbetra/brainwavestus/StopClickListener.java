/*
 * Same reset as CompletionListener, on MainActivity's seekPosition, mediaPlayer and playCheckBox.
 */
package lanbetra.brainwavestus;

import android.view.View;

/** Stops playback; the next play starts from the beginning. */
public class StopClickListener implements View.OnClickListener {
	MainActivity activity;

	public StopClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Release is skipped when already stopped, but the reset below always runs.
		if (!activity.mediaPlayer.isStopped())
			activity.mediaPlayer.release(activity);
		activity.seekPosition = 0;
		activity.playCheckBox.setChecked(false);
	}
}
