/*
 * The ProgressBar is added as a child of the WebView itself and is driven by this view's own
 * WebChromeClient. Setting another chrome client later replaces this one, and the bar then stops
 * updating.
 */
package common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin horizontal progress bar along its top that follows the page's load
 * progress and hides when the page is loaded.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	final ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// 3 dp converted to pixels for this display; for example, 9 px at density 3.0.
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		// WebView is an AbsoluteLayout subclass, so AbsoluteLayout params with x 0 and y 0 pin the
		// bar to the top left corner.
		addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
		setWebChromeClient(new ProgressChromeClient());
	}

	final class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			// Hidden at 100 and shown again when a new load reports a value below 100.
			progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			super.onProgressChanged(view, newProgress);
		}
	}
}
