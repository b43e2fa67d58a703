package lanbetra.brainwavestus;

import android.os.Handler;

/** Message handler of the download service; nothing sends it messages. */
public class ShareFailTask extends Handler {
	public ShareFailTask(DownLoadSchedulerSystem service) {
	}
}
