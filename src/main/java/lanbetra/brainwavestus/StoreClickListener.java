/*
 * Click handler that starts ShopManagerActivity from its MainActivity with a plain explicit Intent
 * and no extras.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.view.View;

/** Opens ShopManagerActivity. */
public class StoreClickListener implements View.OnClickListener {
	MainActivity activity;

	public StoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ShopManagerActivity.class));
	}
}
