/*
 * Activity base whose setContentView only passes the layout ID on to the platform.
 */
package lanbetra.brainwavestus;

import android.app.Activity;

public class BaseActvity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

	}

}
