/*
 * Links MainActivity's play box to its player; a change made from code, as in StopClickListener,
 * also fires this.
 */
package lanbetra.brainwavestus;

import android.widget.CompoundButton;

/** Checked plays (togglePlay); unchecked pauses. */
public class PlayCheckListener implements CompoundButton.OnCheckedChangeListener {
	MainActivity activity;

	public PlayCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			activity.togglePlay();
		else if (!activity.mediaPlayer.isStopped() && activity.mediaPlayer.getPlayer().isPlaying())
			activity.mediaPlayer.getPlayer().pause();
	}
}
