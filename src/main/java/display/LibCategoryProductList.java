/*
 * Feeds AbsCategoryProductList with rows read from the download table instead of the catalogue, so
 * its two levels group sessions by their stored parent.
 */
package display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import data.DownLoadDatabase;
import lanbetra.brainwavestus.MainActivity;
import library.LibraryCatalog.Product;

/** The user's sessions (downloaded or bundled music); picking one plays it on the home screen. */
public class LibCategoryProductList extends AbsCategoryProductList {
	public LibCategoryProductList(Activity activity) {
		super(activity);
	}

	@Override
	List<Product> products() {
		List<Product> products = new ArrayList<Product>();
		// State 2 plus a name ending in .music selects downloaded music. For example,
		// calm_down.music under Relax becomes product calm_down in category Relax.
		Cursor cursor = DownLoadDatabase.getInstance(activity).query("DownLoadTaskTable",
				new String[] { "name", "parent" }, "state=? and name like ?", new String[] { "2", "%.music" },
				null, null);
		while (cursor.moveToNext()) {
			Product product = new Product();
			product.name = product.title = cursor.getString(0).replace(".music", "");
			product.parent = cursor.getString(1);
			products.add(product);
		}
		cursor.close();
		return products;
	}

	/** Hands the task over through the "PlayTask" preferences (MainActivity.playPendingTask). */
	@Override
	void open(Product product) {
		// commit writes synchronously, so the name is stored before the home screen starts.
		// CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity instead of stacking a new
		// one.
		activity.getSharedPreferences("PlayTask", Context.MODE_PRIVATE).edit()
				.putString("playTaskName", product.name).commit();
		activity.startActivity(new Intent(activity, MainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
