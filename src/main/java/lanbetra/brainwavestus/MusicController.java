/*
 * Keeps no loop flag of its own; construct it after MainActivity's layout is set, or findViewById
 * returns null.
 */
package lanbetra.brainwavestus;

import android.widget.CheckBox;

/** Loop mode: the box home_loop_check; togglePlay applies it. */
public class MusicController {
	CheckBox loopCheckBox;

	public MusicController(MainActivity activity) {
		loopCheckBox = (CheckBox) activity.findViewById(R.id.home_loop_check);
	}

	public boolean isLooping() {
		return loopCheckBox.isChecked();
	}

	public void stop() {
		loopCheckBox.setChecked(false);
	}
}
