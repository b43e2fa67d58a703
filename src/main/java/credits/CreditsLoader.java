/*
 * Constructing one shows the dialog at once. Its OK button has no listener, so pressing it only
 * dismisses the dialog.
 */
package credits;

import android.app.Activity;
import android.app.AlertDialog;

import lanbetra.brainwavestus.R;

/** "Get credits": there is no payment service here, so it answers that nothing was paid. */
public class CreditsLoader {
	public CreditsLoader(Activity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.getCredits).setMessage(R.string.old_not_paid)
				.setPositiveButton(R.string.ok, null).show();
	}
}
