/*
 * Opens the about-details screen with a type code and a title in its extras, then checks two
 * cases. With a network it shows the title at once and, after the server's answer, that type's
 * HTML content as text. With both mobile and Wi-Fi reported disconnected it shows a "network
 * error" alert dialog instead.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AboutDetailsTest extends HostTestSupport {

	/**
	 * The extras "abouttype" and "abouttitle" are the only input the screen takes.
	 */
	private static AboutDetailsActivity open(String type, String title) {
		return launch(AboutDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				AboutDetailsActivity.class).putExtra("abouttype", type).putExtra("abouttitle", title)).get();
	}

	/** The caller's title and the type's content as HTML; without a network the error dialog. */
	@Test
	public void showsContentOfTypeElseNetworkError() {
		AboutDetailsActivity about = open("jfgz", "积分规则");
		assertEquals("积分规则", ((TextView) about.findViewById(R.id.about_title)).getText().toString());
		TextView content = (TextView) about.findViewById(R.id.about_content);
		// The content arrives from the server on a background request, so the looper must run
		// until text appears.
		waitFor(() -> content.getText().length() > 0);
		// trim ignores any whitespace around the text rendered from the HTML.
		assertEquals("每消费1元积1分,评论订单另得5分。", content.getText().toString().trim());

		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Both connection types are marked disconnected, so the screen's network check finds no
		// network.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, type, 0, false,
					NetworkInfo.State.DISCONNECTED));
		}
		open("cjwt", "常见问题");
		// The dialog may appear only after the looper runs, so the test waits for it rather than
		// reading it at once.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("网络错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
