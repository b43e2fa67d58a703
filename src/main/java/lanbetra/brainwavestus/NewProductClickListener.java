/*
 * Click handler for ShopManagerActivity that starts NewShopActivity with a plain explicit Intent,
 * using the activity as Context.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.view.View;

/** Opens NewShopActivity. */
public class NewProductClickListener implements View.OnClickListener {
	ShopManagerActivity activity;

	public NewProductClickListener(ShopManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, NewShopActivity.class));
	}
}
