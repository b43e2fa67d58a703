/*
 * Library screen: LibCategoryProductList chooses the tablet or phone layout and loads, and
 * finish() closes the activity only when the list's own finish() returns false. Each onStart
 * builds a fresh title bar and a LibraryCatalog, and onStop releases that title bar. The list is
 * released in onDestroy.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import display.LibCategoryProductList;

public class LibreryActivity extends Activity {
	LibCategoryProductList productList;
	 ActivityTitleBar titleBar = null;
	 @Override
	 	public void finish() {
		 if (!productList.finish()){
			 super.finish();
		 }
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (productList == null)
			productList = new LibCategoryProductList(this);
		
		if (productList.isXLargerScreen())
			setContentView(R.layout.tb_category_product_list);
		else
			setContentView(R.layout.category_product_list);
		productList.loading();
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
	    // IDs 5 (sync) and 8 (credits) are the values that onOptionsItemSelected switches on, so
	    // both places must change together.
	    MenuItem mi = menu.add(0, 5, 0, R.string.sycn);
	    mi.setIcon(R.drawable.sycn_tra);
	    mi.setAlphabeticShortcut('C');
	   
	    mi = menu.add(0,8,1,R.string.getCredits);
	    mi.setIcon(R.drawable.get_gload_icon);
	    mi.setAlphabeticShortcut('M');
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// 响应每个菜单项(通过菜单项的ID)
		switch (item.getItemId()) {
		case 5:
		{
			SyncTask sTask = new SyncTask(LibreryActivity.this);
			sTask.execute();
		}
			break;
		case 8:
		{
			new credits.CreditsLoader(this);
		}
			
			break;
		}
		// Returns true for every item, including IDs the switch does not handle; sync runs a
		// SyncTask, and credits only constructs a CreditsLoader.
		return true;
	}
	
	@Override
	protected void onDestroy() {
		productList.release();
		System.gc();
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		titleBar = new ActivityTitleBar(this, getString(R.string.library));
		new library.LibraryCatalog(this);
	}
	@Override
	protected void onStop() {
		titleBar.release();
		super.onStop();
	}

}
