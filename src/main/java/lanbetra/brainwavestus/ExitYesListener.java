/*
 * Calls MainActivity.exit() for any button index, so it belongs only on the confirming button.
 */
package lanbetra.brainwavestus;

import android.content.DialogInterface;

/** Exits although downloads are pending. */
public class ExitYesListener implements DialogInterface.OnClickListener {
	MainActivity activity;

	public ExitYesListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.exit();
	}
}
