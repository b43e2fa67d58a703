/*
 * Ties a SeekBar to the music stream: the bar's range is set to the stream's volume steps, and it
 * starts at the current volume.
 */
package display;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import lanbetra.brainwavestus.R;

/** Music volume on a seek bar; on xlarge screens the bar volume_seekbar of tb_main. */
public class XlargerSetVolum implements SeekBar.OnSeekBarChangeListener {
	AudioManager audioManager;

	public XlargerSetVolum(Activity activity) {
		this(activity, (SeekBar) activity.findViewById(R.id.volume_seekbar));
	}

	XlargerSetVolum(Activity activity, SeekBar seekBar) {
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only moves made by the user change the volume, so the constructor's setProgress does not
		// set it. Flags 0 shows no system volume panel and plays no sound.
		if (fromUser)
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
