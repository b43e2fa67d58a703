/*
 * Shows the info screen: InfoView chooses between the tablet and phone layout, a title bar is
 * built, and InfoView starts loading. finish() asks InfoView first and closes the activity only
 * when that call returns false. The title bar is released in onDestroy.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.os.Bundle;

import display.InfoView;

public class InfoActivity extends Activity {
	 InfoView infoView;
	 ActivityTitleBar titleBar;
	 @Override
	 	public void finish() {
		 if (!infoView.finish()){
			 super.finish();
		 }
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (infoView == null)
			infoView = new InfoView(this);
		
		if (infoView.isXLargerScreen())
			setContentView(R.layout.tb_info_layout);
		else
			setContentView(R.layout.info_layout);
		
		titleBar = new ActivityTitleBar(this, getString(R.string.info));

		infoView.loading();
	}

	@Override
	protected void onDestroy() {
		titleBar.release();
		super.onDestroy();
	}
	    
}
