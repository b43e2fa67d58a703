/*
 * The timer thread only posts; all player and view access happens on the UI thread.
 */
package lanbetra.brainwavestus;

import java.util.Locale;
import java.util.TimerTask;

/** Every second: the play position into seekPosition, the seek bar and the time labels. */
public class UpdateTimerTask extends TimerTask {
	MainActivity activity;

	public UpdateTimerTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (!activity.mediaPlayer.isStopped() && activity.mediaPlayer.getPlayer().isPlaying())
					activity.seekPosition = activity.mediaPlayer.getPlayer().getCurrentPosition();
				// Runs even when paused or stopped, so the bar and labels show the last saved or
				// dragged position.
				activity.seekBar.setProgress(activity.seekPosition);
				activity.leftTimeText.setText(time(activity.seekPosition));
				activity.rightTimeText.setText(time(activity.duration));
			}
		});
	}

	static String time(int ms) {
		// Minutes are not wrapped: 754000 ms gives 12:34 and 3723000 ms gives 62:03.
		return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
	}
}
