/*
 * Empty click handler; MainActivity is left as it was and exit() is not called.
 */
package lanbetra.brainwavestus;

import android.content.DialogInterface;

/** Stays; the dialog closes itself. */
public class ExitNoListener implements DialogInterface.OnClickListener {
	public ExitNoListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
