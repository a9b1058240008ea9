/*
 * Tests the goods detail screen, reached by tapping the first goods row on the home screen, and
 * the photo viewer. The detail screen shows the goods fields and an image counter that follows its
 * pager. It also starts the photo viewer, a phone-call dialog, the comment list, and the order
 * screen, which asks for login first. The photo viewer opens at the chosen position, titles each
 * page as "n/total", and saves the shown image to the app's external pictures folder.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.PhotoPreviewAdapter;
import com.telraria.happyfun.bean.Goods;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Goods detail and photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailPhotoTest extends HostTestSupport {

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next started intent, so each call uses up one recorded start.
	 */
	private static String started() {
		return nextStarted().getComponent().getClassName();
	}

	@Test
	public void detailShowsGoodsAndLeadsOn() {
		HomeActivity home = open(HomeActivity.class);
		// The home screen's goodsList fills from the first page of the server's goods list.
		waitFor(() -> home.goodsList.size() == 10);
		((android.widget.ListView) home.findViewById(R.id.autoLoadListView)).performItemClick(null, 0, 0);
		// The intent recorded by the row tap is launched by hand, because Robolectric does not
		// start it.
		GoodsDetailActivity detail = launch(GoodsDetailActivity.class, nextStarted()).get();
		assertEquals("3", text(detail, R.id.tv_ImageTotal));
		// The counter is 1-based, so it shows "1" for pager item 0 and "3" for item 2.
		assertEquals("1", text(detail, R.id.tv_currentImageIndex));
		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
		pager.setCurrentItem(2);
		assertEquals("3", text(detail, R.id.tv_currentImageIndex));
		assertEquals(Arrays.asList("麻辣香锅", "25.00元", "10:00-22:00", "大学城东区商业街12号", "lexiang_group_01", "123456789",
				"麻辣香锅,现做现送,可选加辣"), Arrays.asList(text(detail, R.id.tv_goodsName), text(detail, R.id.tv_price),
				text(detail, R.id.tv_businessTime), text(detail, R.id.tv_address), text(detail, R.id.tv_weixin),
				text(detail, R.id.tv_qq), text(detail, R.id.tv_note)));

		((PhotoPreviewAdapter) pager.getAdapter()).getImageViews().get(2).performClick();
		Intent photo = nextStarted();
		assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
		// The position extra is the zero-based index of the tapped image.
		assertEquals(2, photo.getIntExtra("intent_key_photo_selected_position", -1));
		assertEquals(3, photo.getStringArrayListExtra("intent_key_photo_urls").size());

		click(detail, R.id.ll_callPhone);
		Dialog call = ShadowDialog.getLatestDialog();
		// The call dialog's title shows the number that will be dialled.
		assertEquals("020-12345678", ((TextView) call.findViewById(R.id.txt_title)).getText().toString());
		call.findViewById(R.id.btn_pos).performClick();
		Intent dial = nextStarted();
		// ACTION_CALL dials directly, rather than opening the dialler with the number filled in.
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:020-12345678", dial.getDataString());

		click(detail, R.id.ll_comment);
		Intent comments = nextStarted();
		assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("1", comments.getStringExtra("intent_key_goods_id"));

		click(detail, R.id.ll_order);
		// With no logged-in user, ordering leads to the login screen instead.
		assertEquals(LoginActivity.class.getName(), started());
		login();
		// The login state is checked on each tap, so after logging in the same button opens the
		// order screen with the goods.
		click(detail, R.id.ll_order);
		Intent order = nextStarted();
		assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("麻辣香锅", ((Goods) order.getSerializableExtra("Goods")).getName());
	}

	@Test
	public void photoViewerFollowsPagesAndSavesShownPhoto() {
		ArrayList<String> urls = new ArrayList<String>();
		for (String name : new String[] { "goods_red.png", "goods_green.png", "goods_blue.png" }) {
			// The images are served by the test server, so the viewer loads them over real HTTP.
			urls.add(server.origin() + "/images/" + name);
		}
		PhotoActivity photo = launch(PhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
				.putStringArrayListExtra("intent_key_photo_urls", urls).putExtra("intent_key_photo_selected_position", 1)).get();
		ViewPager pager = (ViewPager) photo.findViewById(R.id.view_pager);
		// The selected-position extra sets the first page, and the title counts from 1: "2/3".
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", text(photo, R.id.topbar_title));
		pager.setCurrentItem(2);
		assertEquals("3/3", text(photo, R.id.topbar_title));
		// Gives the background image load time to finish before saving the shown photo.
		idle(1000);
		click(photo, R.id.topbar_control_one);
		waitFor(() -> "保存图片成功!".equals(lastToast()));
		File[] saved = photo.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		// Exactly one file is written, for the photo on screen, and it has content.
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
	}
}
