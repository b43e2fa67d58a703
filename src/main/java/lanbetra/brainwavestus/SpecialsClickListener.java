/*
 * Click handler for ShopManagerActivity that starts SpecialsProductActivity, using the activity as
 * Context, with no extras.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.view.View;

/** Opens SpecialsProductActivity. */
public class SpecialsClickListener implements View.OnClickListener {
	ShopManagerActivity activity;

	public SpecialsClickListener(ShopManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SpecialsProductActivity.class));
	}
}
