/*
 * Shows the store's new-products list through NewProductsView, picking the tablet or phone layout
 * and labelling it with the new-list string. The products view and title bar are created in
 * onCreate and released in onDestroy.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import display.NewProductsView;

public class NewShopActivity extends Activity
{
	NewProductsView productsView;
	ActivityTitleBar titleBar;

	@Override
	public void finish()
	{
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (productsView == null)
			productsView = new NewProductsView(this);
		// On the large layout the heading is a category button made visible with the default
		// button background; on the phone layout it is the title text.
		if (productsView.isXLargerScreen())
		{
			setContentView(R.layout.tb_specials_shop_layout);
			productsView.loading();
			Button categoryButton = (Button) findViewById(R.id.categoryLayout);
			categoryButton.setText(getString(R.string.new_list));
			categoryButton.setBackgroundResource(android.R.drawable.btn_default);
			categoryButton.setVisibility(View.VISIBLE);
		} else
		{
			setContentView(R.layout.specials_shop_layout);
			productsView.loading();
			((TextView) findViewById(R.id.title)).setText(R.string.new_list);
		}
		titleBar = new ActivityTitleBar(this, getString(R.string.store));
	}

	@Override
	protected void onDestroy()
	{
		productsView.release();
		titleBar.release();
		System.gc();
		super.onDestroy();
	}
}
