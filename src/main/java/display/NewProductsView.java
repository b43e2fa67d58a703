package display;

import android.app.Activity;

/** Products tagged "new" in the catalogue. */
public class NewProductsView extends AbsCategoryProductList {
	public NewProductsView(Activity activity) {
		super(activity, "new");
	}
}
