/*
 * Maps broadcasts onto DownLoadSchedulerSystem calls; command and connectivity broadcasts share
 * onReceive and are told apart only by their extras.
 */
package lanbetra.brainwavestus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import data.DownLoadDatabase;

/**
 * Commands of the download service (action ACT_SCHEDULER_DOWNLAOD, extra "command"; "name" is the
 * task file): command_download, command_cancel, command_stop_all_downloading. Anything else, and
 * a connectivity change to connected, starts the next waiting task.
 */
public class SchedulerReceiver extends BroadcastReceiver {
	DownLoadSchedulerSystem service;

	public SchedulerReceiver(DownLoadSchedulerSystem service) {
		this.service = service;
		DownLoadDatabase.getInstance(service);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String command = intent.getStringExtra("command");
		// Constant-first equals lets a missing command, which is null, fall through to the last
		// branch.
		if ("command_download".equals(command))
			service.schedule(intent.getStringExtra("name"));
		else if ("command_cancel".equals(command))
			service.cancelTask(intent.getStringExtra("name"));
		else if ("command_stop_all_downloading".equals(command))
			service.replaceItem();
		else if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
			service.startNext();
	}
}
