/*
 * Binds the volume button in the constructor. Each click builds a fresh seek bar, wires it to the
 * music stream through XlargerSetVolum and shows it in a dialog.
 */
package display;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;

import lanbetra.brainwavestus.R;

/** Phone screens: the button home_volume_button opens a dialog with the volume bar. */
public class SetVolumDialog implements View.OnClickListener {
	Activity activity;

	public SetVolumDialog(Activity activity) {
		this.activity = activity;
		activity.findViewById(R.id.home_volume_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		SeekBar seekBar = new SeekBar(activity);
		new XlargerSetVolum(activity, seekBar);
		new AlertDialog.Builder(activity).setTitle(R.string.old_volume).setView(seekBar).show();
	}
}
