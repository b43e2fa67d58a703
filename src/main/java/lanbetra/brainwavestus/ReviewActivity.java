/*
 * Shows the review screen with a title bar and handles clicks in onClick, where the review button
 * opens the app's store listing. The title bar is released in onDestroy.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ReviewActivity extends Activity implements View.OnClickListener
{
	private Button backButton, homeButton, reviewButton;
	ActivityTitleBar titleBar;

	@Override
	public void onClick(View v)
	{
		if (backButton == v)
		{
			finish();
		} else if (homeButton == v)
		{
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		} else if (reviewButton == v)
		{
			String buySiteUrl = "https://market.android.com/details?id=com.example.app&feature=search_result&hl=en";
			// ACTION_VIEW lets whichever installed app handles the address open the listing.
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(buySiteUrl));
			startActivity(it);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		{
			setContentView(R.layout.reviews_layout);
			titleBar = new ActivityTitleBar(this,getString(R.string.info));
			reviewButton = (Button) findViewById(R.id.review);
			reviewButton.setOnClickListener(this);
		}
	}

	@Override
	protected void onDestroy()
	{
		titleBar.release();
		super.onDestroy();
	}

}
