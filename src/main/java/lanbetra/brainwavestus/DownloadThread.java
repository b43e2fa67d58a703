/*
 * Worker loop that shares currentItem and the static downloadThread with DownLoadSchedulerSystem.
 */
package lanbetra.brainwavestus;

import data.DownLoadItem;

/**
 * Runs the service's currentItem, then the next task, until none is left, a download fails or
 * another thread has taken over.
 */
public class DownloadThread extends Thread {
	DownLoadSchedulerSystem service;

	public DownloadThread(DownLoadSchedulerSystem service, String name) {
		super(name);
		this.service = service;
	}

	@Override
	public void run() {
		DownLoadItem item;
		while (DownLoadSchedulerSystem.downloadThread == this && (item = service.currentItem) != null) {
			boolean done = item.run();
			// Advances only if currentItem still holds this item, so a change made while run() was
			// working is kept.
			if (service.currentItem == item)
				service.currentItem = done ? service.nextItem() : null;
		}
	}
}
