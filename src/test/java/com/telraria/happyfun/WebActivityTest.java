/*
 * Starts WebActivity through its whole lifecycle and checks that the first view in its content
 * frame is a WebView.
 */
package com.telraria.happyfun;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void showsItsLayout() {
		WebActivity web = Robolectric.setupActivity(WebActivity.class);
		ViewGroup content = web.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof WebView);
	}
}
