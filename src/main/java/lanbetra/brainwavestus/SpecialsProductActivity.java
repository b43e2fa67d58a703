/*
 * Shows the store's specials list through SpecialsProductsView, picking the tablet or phone layout
 * and labelling it with the specials string. The products view and title bar are created in
 * onCreate and released in onDestroy.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import display.SpecialsProductsView;

public class SpecialsProductActivity extends Activity
{
	ActivityTitleBar titleBar;
	SpecialsProductsView productsView;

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
			productsView = new SpecialsProductsView(this);
		// On the large layout the heading is a category button made visible with the default
		// button background; on the phone layout it is the title text.
		if (productsView.isXLargerScreen())
		{
			setContentView(R.layout.tb_specials_shop_layout);
			// loading is called only after the matching layout has been set.
			productsView.loading();
			Button categoryButton = (Button) findViewById(R.id.categoryLayout);
			ArrayAdapter<CharSequence> category = new ArrayAdapter<CharSequence>(this, R.layout.tb_category_item);
			categoryButton.setText(getString(R.string.specials));
			categoryButton.setBackgroundResource(android.R.drawable.btn_default);
			categoryButton.setVisibility(View.VISIBLE);
		} else
		{
			setContentView(R.layout.specials_shop_layout);
			productsView.loading();
			((TextView) findViewById(R.id.title)).setText(R.string.specials);
		}
		titleBar = new ActivityTitleBar(this, getString(R.string.store));
	}

	@Override
	protected void onDestroy()
	{
		productsView.release();
		titleBar.release();
		super.onDestroy();
		System.gc();
	}
}
