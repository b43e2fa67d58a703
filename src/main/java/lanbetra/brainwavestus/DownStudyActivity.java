/*
 * Starts DownLoadSchedulerSystem from onCreate and sets no layout of its own; finish() simply
 * defers to the platform.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DownStudyActivity extends Activity {

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent downService = new Intent(DownStudyActivity.this,
				DownLoadSchedulerSystem.class);
		DownStudyActivity.this.startService(downService);
	}

}
