/*
 * Runnable delegating to MainActivity.playPendingTask; it holds no state beyond the activity.
 */
package lanbetra.brainwavestus;

/** On each start: plays a task handed over by the library, if any. */
public class StartupTask implements Runnable {
	MainActivity activity;

	public StartupTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.playPendingTask();
	}
}
