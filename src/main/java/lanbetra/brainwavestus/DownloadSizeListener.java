/*
 * Forwards each byte size a DownLoadItem reports to the scheduler under the item's task name; the
 * finish callback is ignored here.
 */
package lanbetra.brainwavestus;

import data.DownLoadItem;

/** Download listener: stores the file size, which getProgress divides by. */
public class DownloadSizeListener implements DownLoadItem.Listener {
	DownLoadSchedulerSystem service;

	public DownloadSizeListener(DownLoadSchedulerSystem service) {
		this.service = service;
	}

	@Override
	public void onSize(DownLoadItem item, long size) {
		service.setSize(item.getTaskName(), size);
	}

	@Override
	public void onFinish(DownLoadItem item, boolean done) {
	}
}
