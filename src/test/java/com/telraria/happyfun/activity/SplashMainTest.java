/*
 * Checks the splash and the tabbed main screen. The splash replaces stored shop info with the
 * server's, then starts MainActivity after a pause of between 1.3 and 1.6 seconds. With no active
 * network, the splash shows an error dialog instead. On the main screen the orders tab needs a
 * login, a first back press only toasts, and the "Group" extra chooses the starting tab.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.telraria.happyfun.util.AppUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.ShopInfo;

import common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Splash and main. */
@RunWith(RobolectricTestRunner.class)
public class SplashMainTest extends HostTestSupport {

	private static void pressBack(Activity activity) {
		// onKeyDown is called directly, so the back press reaches the activity without going
		// through view dispatch.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void splashStoresShopInfoAndOpensMainAfterPause() throws Exception {
		// A stale ShopInfo with id 9 is stored first; the splash must replace it with the server's
		// id 1.
		ShopInfo old = new ShopInfo();
		old.setShop_id("9");
		((BaseApplication) RuntimeEnvironment.getApplication()).getDbUtils().save(old);
		SplashActivity splash = open(SplashActivity.class);
		waitFor(() -> "1".equals(AppUtils.getShopInfo(splash).getShop_id()));
		assertEquals("020-12345678", AppUtils.getShopInfo(splash).getShop_phone());
		// At 1300 ms the splash is still showing; by 1600 ms it has finished and started
		// MainActivity.
		idle(1300);
		assertFalse(splash.isFinishing());
		idle(300);
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// A back press on the splash gives the press-again toast.
		pressBack(splash);
		assertEquals("再按一次退出程序", lastToast());
	}

	@Test
	public void splashWithoutNetworkShowsError() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the dialog appears during open, so no wait is needed.
		shadowOf(cm).setActiveNetworkInfo(null);
		open(SplashActivity.class);
		assertEquals("网络错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void ordersTabNeedsLoginAndGroupOneOpensIt() {
		TabActivity main = open(MainActivity.class);
		RadioGroup radio = (RadioGroup) main.findViewById(R.id.main_radio);
		click(main, R.id.mainTabs_radio_myself);
		assertEquals("3", main.getTabHost().getCurrentTabTag());
		// Logged out, the orders tab starts LoginActivity and leaves both the checked radio button
		// and the current tab ("3") as they were.
		click(main, R.id.mainTabs_radio_msg);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(R.id.mainTabs_radio_myself, radio.getCheckedRadioButtonId());
		assertEquals("3", main.getTabHost().getCurrentTabTag());
		// The first back press only toasts and does not close the screen.
		pressBack(main);
		assertEquals("再按一次退出程序", lastToast());
		assertFalse(main.isFinishing());

		login();
		// After login the same tab switches to tag "2".
		click(main, R.id.mainTabs_radio_msg);
		assertEquals("2", main.getTabHost().getCurrentTabTag());
		TabActivity group = launch(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Group", "1")).get();
		assertEquals("2", group.getTabHost().getCurrentTabTag());
		assertEquals(R.id.mainTabs_radio_msg, ((RadioGroup) group.findViewById(R.id.main_radio)).getCheckedRadioButtonId());
	}
}
