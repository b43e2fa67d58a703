/*
 * Bar units are milliseconds, matching the getCurrentPosition values UpdateTimerTask puts on the
 * bar.
 */
package lanbetra.brainwavestus;

import android.widget.SeekBar;

/** Dragging the bar moves the play position. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	MainActivity activity;

	public SeekBarListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Ignores UpdateTimerTask's setProgress calls; reacting to them would seek the player to
		// its own position every second.
		if (!fromUser)
			return;
		activity.seekPosition = progress;
		if (!activity.mediaPlayer.isStopped())
			activity.mediaPlayer.getPlayer().seekTo(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
