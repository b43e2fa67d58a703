/*
 * Ends the update flow of ShopManagerActivity; the reload and toast run whether done is true or
 * false.
 */
package lanbetra.brainwavestus;

import android.app.ProgressDialog;
import android.widget.Toast;

import push.ShopUpdater;

/** Closes the update dialog and shows the updated featured list. */
public class UpdateProgressListener implements ShopUpdater.Listener {
	ShopManagerActivity activity;
	ProgressDialog dialog;

	public UpdateProgressListener(ShopManagerActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onUpdated(boolean done) {
		// dismiss() does not fire the dialog's OnCancelListener, so UpdateCancelListener stays
		// quiet here.
		dialog.dismiss();
		activity.productsView.loading();
		Toast.makeText(activity, done ? R.string.old_update_done : R.string.old_update_failed, Toast.LENGTH_SHORT)
				.show();
	}
}
