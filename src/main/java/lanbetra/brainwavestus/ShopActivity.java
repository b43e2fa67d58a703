/*
 * Shows a category product list through AbsCategoryProductList, choosing the layout by screen
 * size. Back handling is passed to the list first. The title bar lives from onStart to onStop.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.os.Bundle;

import display.AbsCategoryProductList;

public class ShopActivity extends Activity
{
	ActivityTitleBar titleBar = null;
	AbsCategoryProductList productList;

	@Override
	public void finish()
	{
		// The activity closes only when the list's finish returns false; a true result keeps it
		// open.
		if (!productList.finish())
			super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (productList == null)
			productList = new AbsCategoryProductList(this);
		if (productList.isXLargerScreen())
		{
			setContentView(R.layout.tb_category_product_list);
		} else
		{
			setContentView(R.layout.category_product_list);
		}
		productList.loading();
	}

	@Override
	protected void onDestroy()
	{
		AppLog.log("ShopActivity", "ShopActivity onDestroy");
		productList.release();
		super.onDestroy();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		titleBar = new ActivityTitleBar(this, getString(R.string.store));
	}

	@Override
	protected void onStop()
	{
		titleBar.release();
		super.onStop();
	}
}
