/*
 * Runnable that sends the ACT_SCHEDULER_DOWNLAOD broadcast with no command extra, which
 * SchedulerReceiver's last branch handles by calling startNext.
 */
package lanbetra.brainwavestus;

import android.content.Intent;

/** After start-up: asks the download service to go on with waiting tasks. */
public class DelayedInitTask implements Runnable {
	MainActivity activity;

	public DelayedInitTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.sendBroadcast(new Intent("ACT_SCHEDULER_DOWNLAOD"));
	}
}
