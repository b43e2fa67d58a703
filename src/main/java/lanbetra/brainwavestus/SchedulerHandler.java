/*
 * Adds no behaviour; the implicit super() binds it to the constructing thread's Looper.
 */
package lanbetra.brainwavestus;

import android.os.Handler;

/** Message handler of the download service; nothing sends it messages. */
public class SchedulerHandler extends Handler {
	public SchedulerHandler(DownLoadSchedulerSystem service) {
	}
}
