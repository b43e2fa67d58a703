/*
 * Click handler of RegisterVIPActvity that builds a new alert on each click; the OK button has a
 * null listener, so it only closes the alert.
 */
package lanbetra.brainwavestus;

import android.app.AlertDialog;
import android.view.View;

/** Shows the privacy policy. */
public class PrivacyPolicyListener implements View.OnClickListener {
	RegisterVIPActvity activity;

	public PrivacyPolicyListener(RegisterVIPActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.old_privacy_policy).setMessage(R.string.old_privacy_text)
				.setPositiveButton(R.string.ok, null).show();
	}
}
