/*
 * Controls the download service from outside it. A broadcast cancels one task by name, and
 * stopService ends the service.
 */
package library;

import android.content.Context;
import android.content.Intent;

import lanbetra.brainwavestus.DownLoadSchedulerSystem;

/** Controls the download service for the player screen. */
public class MusicTaskManager {
	/** Cancels the download of a task file, e.g. "calm_down.music". */
	public static void stopTask(String name, Context context) {
		// The command and the task's file name travel as extras on this action.
		context.sendBroadcast(new Intent("ACT_SCHEDULER_DOWNLAOD").putExtra("command", "command_cancel")
				.putExtra("name", name));
	}

	/** Stops the download service. */
	public static void unbind(Context context) {
		context.stopService(new Intent(context, DownLoadSchedulerSystem.class));
	}

	public static void release(Context context) {
		// release does exactly what unbind does: it stops the service.
		unbind(context);
	}
}
