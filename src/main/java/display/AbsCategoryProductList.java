/*
 * A list screen that builds its titles and the parallel shown list in one pass over products(),
 * which subclasses override to change the source. Without a tag it has two levels chosen by
 * category: a null category lists the distinct parent names, and a set category lists that
 * parent's products.
 */
package display;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import lanbetra.brainwavestus.PurchaseActivity;
import lanbetra.brainwavestus.R;
import library.LibraryCatalog;
import library.LibraryCatalog.Product;

/**
 * Store products in the list product_list: categories first, then the products of the one picked.
 * With a tag (subclasses), a flat list of the products carrying it. A product opens its page.
 */
public class AbsCategoryProductList extends BasicDisplay implements AdapterView.OnItemClickListener {
	String tag;
	String category;
	List<Product> shown = new ArrayList<Product>();
	ListView list;

	public AbsCategoryProductList(Activity activity) {
		this(activity, null);
	}

	AbsCategoryProductList(Activity activity, String tag) {
		super(activity);
		this.tag = tag;
	}

	/**
	 * A new LibraryCatalog is built on every call, so each loading() reads the catalogue again.
	 */
	List<Product> products() {
		return new LibraryCatalog(activity).products;
	}

	public void loading() {
		List<String> titles = new ArrayList<String>();
		shown.clear();
		for (Product product : products()) {
			// Titles and shown grow together here, so a click position indexes shown directly.
			// Example: products with parents A, B, A give the top-level titles A and B; picking B
			// then lists only B's products.
			if (tag != null ? product.tags.contains(tag) : product.parent.equals(category)) {
				shown.add(product);
				titles.add(product.title);
			} else if (tag == null && category == null && !titles.contains(product.parent))
				titles.add(product.parent);
		}
		list = (ListView) activity.findViewById(R.id.product_list);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (tag == null && category == null) {
			category = (String) parent.getItemAtPosition(position);
			loading();
		} else
			open(shown.get(position));
	}

	void open(Product product) {
		activity.startActivity(new Intent(activity, PurchaseActivity.class).putExtra("name", product.name));
	}

	/** Steps back from a category's products to the categories; false at the top. */
	public boolean finish() {
		// With a tag, category is never set, so this always returns false.
		if (category == null)
			return false;
		category = null;
		loading();
		return true;
	}

	public void release() {
		list.setAdapter(null);
	}
}
