/*
 * Click handler that uses its MainActivity as Context for an explicit Intent to InfoActivity, with
 * no extras.
 */
package lanbetra.brainwavestus;

import android.content.Intent;
import android.view.View;

/** Opens InfoActivity. */
public class InfoClickListener implements View.OnClickListener {
	MainActivity activity;

	public InfoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, InfoActivity.class));
	}
}
