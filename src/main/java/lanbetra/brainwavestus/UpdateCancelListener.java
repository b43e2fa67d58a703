/*
 * Forwards a cancel of the update dialog, such as a back press, to the ShopUpdater given at
 * construction.
 */
package lanbetra.brainwavestus;

import android.content.DialogInterface;

import push.ShopUpdater;

/** Cancelling the update dialog cancels the update. */
public class UpdateCancelListener implements DialogInterface.OnCancelListener {
	ShopUpdater updater;

	public UpdateCancelListener(ShopManagerActivity activity, ShopUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		updater.cancel();
	}
}
