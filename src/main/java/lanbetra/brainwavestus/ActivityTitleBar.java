/*
 * Binds the title bar views of the current layout, which must contain title_text, title_back and
 * title_home. Back finishes the activity, and Home returns to MainActivity.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** The title bar of a screen's layout (layout old_title_bar): title, Back and Home. */
public class ActivityTitleBar implements View.OnClickListener {
	Activity activity;
	Button backButton;
	Button homeButton;

	public ActivityTitleBar(Activity activity, String title) {
		this.activity = activity;
		((TextView) activity.findViewById(R.id.title_text)).setText(title);
		backButton = (Button) activity.findViewById(R.id.title_back);
		homeButton = (Button) activity.findViewById(R.id.title_home);
		backButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton)
			activity.finish();
		else
			activity.startActivity(new Intent(activity, MainActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

	/**
	 * Drops the listeners so the buttons no longer hold this object.
	 */
	public void release() {
		backButton.setOnClickListener(null);
		homeButton.setOnClickListener(null);
	}
}
