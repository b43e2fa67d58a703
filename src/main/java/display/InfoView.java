/*
 * Fills the info list from a string array and maps a tapped row, by index, either to a page class
 * or to the inline help text. finish lets the caller's back handling close the help text first.
 */
package display;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.share.TwitterShareActivity;

import lanbetra.brainwavestus.R;
import lanbetra.brainwavestus.RegisterVIPActvity;
import lanbetra.brainwavestus.ReviewActivity;

/** Info pages: the list info_list (help, review, VIP registration, share) and the help text info_text. */
public class InfoView extends BasicDisplay implements AdapterView.OnItemClickListener {
	/**
	 * Indexed by row position, so its order and length must match R.array.old_info_items. A null
	 * entry marks the help row.
	 */
	static final Class<?>[] PAGES = { null, ReviewActivity.class, RegisterVIPActvity.class,
			TwitterShareActivity.class };

	public InfoView(Activity activity) {
		super(activity);
	}

	public void loading() {
		ListView list = (ListView) activity.findViewById(R.id.info_list);
		list.setAdapter(new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_list_item_1,
				activity.getResources().getTextArray(R.array.old_info_items)));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (PAGES[position] == null)
			showHelp(true);
		else
			activity.startActivity(new Intent(activity, PAGES[position]));
	}

	void showHelp(boolean help) {
		activity.findViewById(R.id.info_text).setVisibility(help ? View.VISIBLE : View.GONE);
		activity.findViewById(R.id.info_list).setVisibility(help ? View.GONE : View.VISIBLE);
	}

	/** Steps back from the help text to the list; false on the list. */
	public boolean finish() {
		// The help text's visibility is the only state kept, so nothing else needs to be stored.
		if (activity.findViewById(R.id.info_text).getVisibility() != View.VISIBLE)
			return false;
		showHelp(false);
		return true;
	}
}
