/*
 * Click handler that uses its MainActivity as Context to start LibreryActivity, with no extras or
 * flags.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.view.View;

/** Opens LibreryActivity. */
public class LibraryClickListener implements View.OnClickListener {
	MainActivity activity;

	public LibraryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LibreryActivity.class));
	}
}
