/*
 * Runnable that builds a content URL from the activity's "abouttype" intent extra and posts it
 * through NetworkHelper. It then hands the returned string to the given Handler as a message with
 * what 0.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.NetworkHelper;

/**
 * 发起请求content
 */
final class AboutContentLoader implements Runnable {
	private AboutDetailsActivity activity;
	private final android.os.Handler handler;
	AboutContentLoader(AboutDetailsActivity activity, android.os.Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		String url = "http://api.example/content/about.php?type="+ activity.getIntent().getStringExtra("abouttype");
		handler.sendMessage(handler.obtainMessage(0,NetworkHelper.postForString(url, this.activity)));
	}
}
