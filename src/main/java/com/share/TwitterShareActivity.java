/*
 * Shows a WebView and passes it, with the consumer key, secret and share URL, to a b.a.a.a.c.a.a_2
 * object that this activity is registered with, then starts it. When a token arrives, an update
 * object is built from the key pair and that token and run in a ShareTask. The other two callbacks
 * post success or failure tasks to the handler.
 */
package com.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

public class TwitterShareActivity extends Activity implements com.b.h.b.a_2 {

	private final String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
	private final String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";
	private final String shareUrl = "https://play.google.com/store/apps/details?id=lanbetra.brainwavestus";
	Handler handler = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(TwitterShareActivity.this);
		setContentView(webView);

		b.a.a.a.c.a.a_2 webShare = new b.a.a.a.c.a.a_2(webView, (byte) 0);
		webShare.a(consumerKey);
		webShare.b(consumerSecret);
		webShare.c(shareUrl);
		webShare.a(TwitterShareActivity.this);

		webShare.a();
		// Created on the main thread, so the tasks posted by a() and b() run on that thread.
		handler = new Handler();
	}

	@Override
	public void a(com.b.h.c_2 accessToken) {
		com.b.e.e_2 updateStatus = com.b.e.e_2
				.a(new com.b.e.a_2(consumerKey, consumerSecret, accessToken));
		new ShareTask(TwitterShareActivity.this)
				.execute(new com.b.e.e_2[] { updateStatus });
	}

	@Override
	public void a() {
		handler.post(new ShareSuccessTask(this));
	}

	@Override
	public void b() {
		handler.post(new ShareFailTask(this));
	}

}
