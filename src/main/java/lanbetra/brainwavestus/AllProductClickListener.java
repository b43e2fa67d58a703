/*
 * A click listener for any view; every click starts ShopActivity from the ShopManagerActivity it
 * was given.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.view.View;

/** Opens ShopActivity. */
public class AllProductClickListener implements View.OnClickListener {
	ShopManagerActivity activity;

	public AllProductClickListener(ShopManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ShopActivity.class));
	}
}
