/*
 * Shows a product's purchase screen through PurchaseProduct, which sets the size-specific layout,
 * loads content and wires actions. The download listener is registered on each resume after the
 * purchase list refresh and unregistered on each pause, so it is active only while the screen is
 * in front.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.os.Bundle;

import display.PurchaseProduct;

public class PurchaseActivity extends Activity
{
	ActivityTitleBar titleBar = null;
	PurchaseProduct purchaseProduct;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (purchaseProduct == null)
			purchaseProduct = new PurchaseProduct(this);
		if (purchaseProduct.isXLargerScreen())
		{
			purchaseProduct.setContentView(R.layout.tb_purchase_product);
		} else
		{
			purchaseProduct.setContentView(R.layout.product_show_layout);
		}
		purchaseProduct.loading();
		purchaseProduct.setAction();
	}

	@Override
	protected void onDestroy()
	{
		purchaseProduct.release();
		super.onDestroy();
		System.gc();
	}

	@Override
	protected void onPause()
	{
		purchaseProduct.unRegisterDownloadLister();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		purchaseProduct.updataPurchaseList();
		purchaseProduct.registerDownloadListner();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// A new title bar is built on each start and released in onStop, so start and stop stay
		// paired across restarts.
		titleBar = new ActivityTitleBar(this, getString(R.string.store));
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		titleBar.release();
	}
}
