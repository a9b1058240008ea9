/*
 * Checks the More screen. With no stored update, the version row only toasts that the app is
 * newest. Three rows open SinglePageActivity with a type number, and the opinion row leads to
 * login until a user is stored. The second test saves an UpdateInfo into the database and resumes
 * the screen, which then shows the update marker. Confirming the dialog downloads the file, and
 * the test waits for the install intent and the finished notification.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.UpdateInfo;

import common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest extends HostTestSupport {

	private static Intent clicked(MoreActivity more, int id) {
		click(more, id);
		// Returns the intent the click started, or null when it started nothing.
		return nextStarted();
	}

	@Test
	public void moreOpensItsPagesAndTellsTheVersionIsNewest() {
		MoreActivity more = open(MoreActivity.class);
		assertEquals("1.0", ((TextView) more.findViewById(R.id.tv_versionName)).getText().toString());
		assertEquals(View.GONE, more.findViewById(R.id.iv_isupdate).getVisibility());
		click(more, R.id.ll_version);
		assertEquals("当前已是最新版本", lastToast());
		int[] items = {R.id.ll_serviceagreement, R.id.ll_help, R.id.ll_aboutus};
		for (int i = 0; i < items.length; i++) {
			Intent page = clicked(more, items[i]);
			assertEquals(SinglePageActivity.class.getName(), page.getComponent().getClassName());
			// The rows map in order to types 18, 17 and 16: service agreement, help, and about us.
			assertEquals(18 - i, page.getIntExtra("MoreActivity", 0));
		}
		// Without a login the opinion row opens LoginActivity; after login() the same row opens
		// OpinionActivity.
		assertEquals(LoginActivity.class.getName(), clicked(more, R.id.ll_opinion).getComponent().getClassName());
		login();
		assertEquals(OpinionActivity.class.getName(), clicked(more, R.id.ll_opinion).getComponent().getClassName());
	}

	@Test
	public void newerStoredVersionShowsMarkerAndDownloadsTheUpdate() throws Exception {
		ActivityController<MoreActivity> controller = launch(MoreActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
		UpdateInfo update = new UpdateInfo();
		update.setId("1");
		update.setVersion("2");
		update.setComment("新版本");
		// The download address points at the test server's update path, so the download stays on
		// the host.
		update.setDownloadurl(server.origin() + ShopServer.UPDATE_PATH);
		((BaseApplication) RuntimeEnvironment.getApplication()).getDbUtils().save(update);
		// A pause and resume make the screen read the stored update and show the marker.
		MoreActivity more = controller.pause().resume().get();
		assertEquals(View.VISIBLE, more.findViewById(R.id.iv_isupdate).getVisibility());
		click(more, R.id.ll_version);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新版本", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		NotificationManager notifications = (NotificationManager) more.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent[] install = new Intent[1];
		// The download runs away from the main looper, so the test waits. The one-element array
		// keeps the intent the lambda took, because nextStarted consumes it.
		waitFor(() -> (install[0] = nextStarted()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The downloaded file's path is taken from the install intent's data.
		File file = new File(install[0].getData().getPath());
		assertEquals(33073, file.length());
		// The completion text is read from the notification with id 1.
		assertEquals("下载完成", shadowOf(shadowOf(notifications).getNotification(1)).getContentText());
	}
}
