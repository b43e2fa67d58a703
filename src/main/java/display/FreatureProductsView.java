/*
 * The tag makes this a flat list, so finish() always returns false here. setContentView only
 * forwards to the activity.
 */
package display;

import android.app.Activity;

/** Products tagged "featured" in the catalogue, on the store home. */
public class FreatureProductsView extends AbsCategoryProductList {
	public FreatureProductsView(Activity activity) {
		super(activity, "featured");
	}

	public void setContentView(int layout) {
		activity.setContentView(layout);
	}
}
