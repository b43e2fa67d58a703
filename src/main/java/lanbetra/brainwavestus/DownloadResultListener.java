/*
 * Maps a DownLoadItem's finish callback onto the scheduler's state for the item's task name; size
 * reports are ignored here.
 */
package lanbetra.brainwavestus;

import data.DownLoadItem;

/** Download listener: a finished download gets state 2, a failed one state 4. */
public class DownloadResultListener implements DownLoadItem.Listener {
	DownLoadSchedulerSystem service;

	public DownloadResultListener(DownLoadSchedulerSystem service) {
		this.service = service;
	}

	@Override
	public void onSize(DownLoadItem item, long size) {
	}

	@Override
	public void onFinish(DownLoadItem item, boolean done) {
		service.setState(item.getTaskName(), done ? 2 : 4);
	}
}
