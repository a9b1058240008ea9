/*
 * Checks the Me menu and the screens it opens. The shop info the contact rows need is stored by
 * first running the splash. The QQ row's code image is decoded with ZXing and saved to disk. The
 * service row opens a web page whose progress bar is driven by hand. Once ShopInfo rows are
 * deleted, the contact rows start nothing. The second test follows the user row through login, the
 * user info screen and unregistering.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import com.telraria.happyfun.util.AppUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.ShopInfo;

import common.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest extends HostTestSupport {

	/** The splash stores the shop info that Me shows; its start of MainActivity is taken here. */
	@Before
	public void storeShopInfo() {
		open(SplashActivity.class);
		// The wait ends once the splash has started its next screen, and by then the shop info is
		// stored. Taking the intent here keeps later nextStarted calls from seeing it.
		waitFor(() -> nextStarted() != null);
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent started(Class<?> type) {
		Intent intent = nextStarted();
		// This fails the test when another screen was started, so each call both checks the target
		// and consumes its intent.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void contactRowsOpenQrCodesAndSite() throws Exception {
		MenuActivity me = open(MenuActivity.class);
		click(me, R.id.ll_weixin);
		// The weixin number passed in the extra comes from the stored shop info.
		assertEquals("lexiang_group_01", started(QRcodeActivity.class).getStringExtra("intent_key_qq_weixin_number"));
		click(me, R.id.ll_qq);
		QRcodeActivity qr = launch(QRcodeActivity.class, started(QRcodeActivity.class)).get();
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_QRcode)).getDrawable()).getBitmap();
		// The image is read back as 1000×1000 ARGB pixels, the size these calls take the code
		// bitmap to have.
		int[] pixels = new int[1000 * 1000];
		bitmap.getPixels(pixels, 0, 1000, 0, 0, 1000, 1000);
		// Decoding the pixels proves the image encodes the QQ number itself, not just any picture.
		assertEquals("123456789", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(1000, 1000, pixels)))).getText());
		click(qr, R.id.btn_save);
		assertEquals("保存成功!", lastToast());
		// Saving must leave exactly one non-empty file in the app's external pictures directory.
		File[] saved = qr.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertTrue(saved.length == 1 && saved[0].length() > 0);

		click(me, R.id.ll_service);
		WebView web = (WebView) launch(WebViewActivity.class, started(WebViewActivity.class)).get()
				.findViewById(R.id.progressWebView);
		assertEquals(server.origin() + "/site", shadowOf(web).getLastLoadedUrl());
		// The progress bar is the web view's first child.
		ProgressBar bar = (ProgressBar) web.getChildAt(0);
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		// Visibility and progress are joined into one string, so one assertion checks both: at 40
		// the bar shows 40.
		assertEquals(View.VISIBLE + ":40", bar.getVisibility() + ":" + bar.getProgress());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		// At 100 the bar is hidden.
		assertEquals(View.GONE, bar.getVisibility());

		// without stored shop info the contact rows open nothing
		((BaseApplication) RuntimeEnvironment.getApplication()).getDbUtils().deleteAll(ShopInfo.class);
		MenuActivity bare = open(MenuActivity.class);
		click(bare, R.id.ll_qq);
		click(bare, R.id.ll_weixin);
		click(bare, R.id.ll_service);
		// None of the three clicks started a screen.
		assertNull(nextStarted());
	}

	@Test
	public void userRowNeedsLoginAndUnregisterLogsOut() {
		ActivityController<MenuActivity> controller = launch(MenuActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class));
		MenuActivity me = controller.get();
		// Logged out, the nickname is hidden.
		assertEquals(View.GONE, me.findViewById(R.id.tv_nickName).getVisibility());
		click(me, R.id.rl_userInfo);
		started(LoginActivity.class);

		login();
		// The menu shows the user only after a resume, so the controller is paused and resumed
		// after login.
		controller.pause().resume();
		assertEquals(DEMO_MOBILE, text(me, R.id.tv_nickName));
		click(me, R.id.rl_userInfo);
		UserInfoActivity info = launch(UserInfoActivity.class, started(UserInfoActivity.class)).get();
		// The four fields are joined so that one assertion checks mobile, area, building and room.
		assertEquals(DEMO_MOBILE + " 东区 东1栋 301", text(info, R.id.tv_mobile) + " " + text(info, R.id.tv_area) + " "
				+ text(info, R.id.tv_building) + " " + text(info, R.id.tv_room));
		click(info, R.id.btn_unregister);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定注销吗?", shadowOf(dialog).getMessage());
		// The positive button confirms unregistering.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The idle lets the logout finish on the main looper before the checks.
		idle(100);
		assertTrue(info.isFinishing());
		assertNull(AppUtils.getUserInfo(info));
		// Another resume after logout hides the nickname again.
		controller.pause().resume();
		assertEquals(View.GONE, me.findViewById(R.id.tv_nickName).getVisibility());
	}
}
