/*
 * Saves the text of the EditText given at construction into RegisterVIPActvity's private
 * preferences.
 */
package lanbetra.brainwavestus;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/** Registers the typed name (preferences "vip") and closes the screen; an empty name is refused. */
public class RegisterClickListener implements View.OnClickListener {
	RegisterVIPActvity activity;
	EditText userName;

	public RegisterClickListener(RegisterVIPActvity activity, EditText userName) {
		this.activity = activity;
		this.userName = userName;
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so spaces alone count as empty and " ab " is stored as "ab".
		String name = userName.getText().toString().trim();
		if (name.length() == 0) {
			Toast.makeText(activity, R.string.old_enter_name, Toast.LENGTH_SHORT).show();
			return;
		}
		// commit() writes before returning; registering again overwrites the same "name" key.
		activity.getSharedPreferences("vip", Context.MODE_PRIVATE).edit().putString("name", name).commit();
		Toast.makeText(activity, R.string.old_registered, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
