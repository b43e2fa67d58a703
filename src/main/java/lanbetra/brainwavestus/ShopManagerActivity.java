/*
 * Serves as the store's front page. FreatureProductsView sets the size-specific layout and loads
 * featured products, and three buttons lead to the new, all and specials lists through their
 * listeners. The options menu offers a shop update, run by a ShopUpdater behind a cancellable
 * progress dialog, and a credits loader. A LibraryCatalog is built on each start.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import credits.CreditsLoader;
import display.FreatureProductsView;
import library.LibraryCatalog;
import push.ShopUpdater;

public class ShopManagerActivity extends Activity
{
	private final String tag = "ShopManagerActivity";
	Button newProductButton;
	Button allProductButton;
	Button specialsButton;
	ActivityTitleBar titleBar;
	FreatureProductsView productsView;

	@Override
	public void finish()
	{
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The view is built before super.onCreate and only when missing; the layout is then set
		// through it, not through the activity.
		if (productsView == null)
			productsView = new FreatureProductsView(this);
		super.onCreate(savedInstanceState);
		AppLog.log(tag, this.getClass() + "onCreate");
		if (productsView.isXLargerScreen())
		{
			productsView.setContentView(R.layout.tb_shop_manager_layout);
		} else
		{
			productsView.setContentView(R.layout.shop_manager_layout);
			AppLog.log(tag, this.getClass() + "setContentView");
		}
		productsView.loading();
		// The buttons are looked up only after the layout has been set through the products view.
		newProductButton = (Button) findViewById(R.id.new_product_enter);
		newProductButton.setOnClickListener(new NewProductClickListener(this));

		allProductButton = (Button) findViewById(R.id.button_all_product);
		allProductButton.setOnClickListener(new AllProductClickListener(this));

		specialsButton = (Button) findViewById(R.id.specials_product_enter);
		specialsButton.setOnClickListener(new SpecialsClickListener(this));
		titleBar = new ActivityTitleBar(this, getString(R.string.store));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Ids 5 and 8 are the values onOptionsItemSelected switches on; the order values 0 and 1
		// put the update item first.
		menu.add(0, 5, 0, R.string.update_shop).setIcon(R.drawable.shop_update).setAlphabeticShortcut('C');
		menu.add(0, 8, 1, R.string.getCredits).setIcon(R.drawable.get_gload_icon).setAlphabeticShortcut('M');
		return true;
	}

	@Override
	protected void onDestroy()
	{
		productsView.release();
		// Cleared after release so the next onCreate builds a fresh view.
		productsView = null;
		titleBar.release();
		super.onDestroy();
		System.gc();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case 5:
			ShopUpdater updater = new ShopUpdater(this);
			ProgressDialog dialog = new ProgressDialog(this);
			// The listener is set before start so progress reaches the dialog from the beginning;
			// cancelling the dialog hands the running updater to UpdateCancelListener.
			updater.setListener(new UpdateProgressListener(this, dialog));
			updater.start();
			dialog.setMessage(getString(R.string.shop_updatting));
			dialog.setOnCancelListener(new UpdateCancelListener(this, updater));
			dialog.show();
			break;
		case 8:
			new CreditsLoader(this);
			break;
		}
		// Returns true for every item, including ids not handled above.
		return true;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		new LibraryCatalog(this);
	}
}
