/*
 * Helper for the product screen. loading must run first, because every other method uses the
 * product and views it looks up. After that come setAction and updataPurchaseList, then
 * registerDownloadListner while the screen is shown. Buying shows a dialog and downloading sends a
 * broadcast. The state line is refreshed by polling, not by callbacks.
 */
package display;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lanbetra.brainwavestus.DownLoadSchedulerSystem;
import lanbetra.brainwavestus.R;
import library.LibraryCatalog;
import library.LibraryCatalog.Product;

/**
 * Product page for the intent extra "name". Free or bought products can be downloaded through
 * the download service; buying answers not paid (no payment service here). Bought products are
 * the true keys of the "purchase" preferences, which nothing in the app writes.
 */
public class PurchaseProduct extends BasicDisplay implements View.OnClickListener, Runnable {
	Product product;
	Button buyButton;
	Button downloadButton;
	TextView stateText;
	/**
	 * Created without a looper argument, so it posts to the thread that built this object.
	 */
	Handler handler = new Handler();

	public PurchaseProduct(Activity activity) {
		super(activity);
	}

	public void setContentView(int layout) {
		activity.setContentView(layout);
	}

	public void loading() {
		String name = activity.getIntent().getStringExtra("name");
		// The last catalogue entry with a matching name wins.
		for (Product item : new LibraryCatalog(activity).products)
			if (item.name.equals(name))
				product = item;
		((TextView) activity.findViewById(R.id.product_title)).setText(product.title);
		((TextView) activity.findViewById(R.id.product_category)).setText(product.parent);
		((TextView) activity.findViewById(R.id.product_price))
				.setText(product.price == 0 ? activity.getString(R.string.old_free) : String.valueOf(product.price));
		buyButton = (Button) activity.findViewById(R.id.buy_button);
		downloadButton = (Button) activity.findViewById(R.id.download_button);
		stateText = (TextView) activity.findViewById(R.id.download_state);
	}

	public void setAction() {
		buyButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
	}

	public void updataPurchaseList() {
		// Free products count as bought, so a price of 0 enables download and disables buy.
		boolean bought = product.price == 0
				|| activity.getSharedPreferences("purchase", Context.MODE_PRIVATE).getBoolean(product.name, false);
		buyButton.setEnabled(!bought);
		downloadButton.setEnabled(bought);
	}

	@Override
	public void onClick(View v) {
		if (v == buyButton)
			new AlertDialog.Builder(activity).setMessage(R.string.old_not_paid).setPositiveButton(R.string.ok, null)
					.show();
		else
			activity.sendBroadcast(new Intent("ACT_SCHEDULER_DOWNLAOD").putExtra("command", "command_download")
					.putExtra("name", product.name + ".music"));
	}

	public void registerDownloadListner() {
		handler.post(this);
	}

	/**
	 * removeCallbacks drops every pending post of this runnable, even if it was registered twice.
	 */
	public void unRegisterDownloadLister() {
		handler.removeCallbacks(this);
	}

	/** Shows the download state, once a second while registered. */
	@Override
	public void run() {
		// States 2, -2 and 4 get a text; any other value gives an empty line. run posts itself
		// again, so the loop ends only through unRegisterDownloadLister.
		String name = product.name + ".music";
		int state = DownLoadSchedulerSystem.getState(name, activity);
		stateText.setText(state == 2 ? activity.getString(R.string.old_downloaded)
				: state == -2 ? activity.getString(R.string.old_downloading, (int) DownLoadSchedulerSystem.getProgress(name))
						: state == 4 ? activity.getString(R.string.old_download_failed) : "");
		handler.postDelayed(this, 1000);
	}

	public void release() {
		unRegisterDownloadLister();
	}
}
