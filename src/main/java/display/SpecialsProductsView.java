package display;

import android.app.Activity;

/** Products tagged "special" in the catalogue. */
public class SpecialsProductsView extends AbsCategoryProductList {
	public SpecialsProductsView(Activity activity) {
		super(activity, "special");
	}
}
