/*
 * Holds the activity for the screen helpers. The size check masks screenLayout down to its size
 * bits, so xlarge or any larger size class counts.
 */
package display;

import android.app.Activity;
import android.content.res.Configuration;

/** Base of the screens' view holders; tells the xlarge (tb_ layout) screens apart. */
public class BasicDisplay {
	protected Activity activity;

	public BasicDisplay(Activity activity) {
		this.activity = activity;
	}

	public boolean isXLargerScreen() {
		return (activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}
}
