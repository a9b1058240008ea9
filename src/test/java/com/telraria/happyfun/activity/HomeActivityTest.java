/*
 * Checks the home screen against the test server. After launch the test waits for a first page of
 * ten goods. It then scrolls the list to its end to ask for more, switching the happyfun.server
 * property to a failing address and back between scrolls. A pull-down through pullDown brings the
 * list back to the first page. A tap is checked through the intent it starts, and the banner's
 * pager and dots are checked until the activity is destroyed. The property is read when a request
 * is made, so setting it just before a scroll or launch decides where that one request goes.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.Goods;
import com.telraria.happyfun.widget.SlideShowView;

import cn.socks.autoload.AutoLoadListView;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Home: banners, the paged goods list (Refresh replaces, LoadMore appends, a short page ends), a tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends HostTestSupport {

	/**
	 * Drags the frame down as a finger does. Its scroll animations are cut to 1 ms: the host's
	 * clock stands still while the frame re-posts its scroll step, so long ones spin for minutes.
	 */
	static void pullDown(PtrFrameLayout frame) {
		frame.setDurationToClose(1);
		frame.setDurationToCloseHeader(1);
		// Every event carries the same time value; the frame acts on the y positions, so only
		// their steps matter here.
		long t = SystemClock.uptimeMillis();
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		// y takes the values 10, 40, …, 1000: 34 moves in all, a drag of 990 pixels.
		for (int y = 10; y <= 1000; y += 30) {
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		// The release happens at y 1000, where the last move left the finger.
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
	}

	@Test
	public void homeShowsBannersPagesGoodsAndOpensDetail() throws Exception {
		ActivityController<HomeActivity> controller = launch(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
		HomeActivity home = controller.get();
		AutoLoadListView list = (AutoLoadListView) home.findViewById(R.id.autoLoadListView);
		// The first page holds ten goods.
		waitFor(() -> home.goodsList.size() == 10);
		assertEquals("麻辣香锅", home.goodsList.get(0).getName());
		assertEquals(10, list.getAdapter().getCount());

		// a next page that fails is asked for again
		System.setProperty("happyfun.server", "http://127.0.0.1:1");
		// Row 9 is the last of ten, so showing it makes the list ask for the next page, which goes
		// to the failing address.
		list.setSelection(9);
		waitFor(() -> ShadowToast.showedToast("商品列表获取失败"));
		System.setProperty("happyfun.server", server.origin());
		// Back to the top first, so that selecting row 9 again scrolls to the end and the
		// next-page request is made anew.
		list.setSelection(0);
		idle(200);
		list.setSelection(9);
		// The second page brings two goods, 12 in all; since 2 is fewer than 10, it ends the
		// paging.
		waitFor(() -> home.goodsList.size() == 12);
		assertEquals("口水鸡", home.goodsList.get(11).getName());
		// After the short page, showing the last row asks for nothing more: a second later
		// pageIndex is still 1 and the list still holds 12.
		list.setSelection(11);
		idle(1000);
		assertEquals(1, home.pageIndex);
		assertEquals(12, home.goodsList.size());

		// The pull starts with the list at its first row.
		list.setSelection(0);
		idle(200);
		pullDown((PtrFrameLayout) home.findViewById(R.id.ptrFrameLayoutId));
		waitFor(() -> home.goodsList.size() == 10);
		// The refresh replaces the list with page one and sets pageIndex back to 0.
		assertEquals(0, home.pageIndex);

		// Position 1 is the second goods item, whose id is "2".
		list.performItemClick(null, 1, 1);
		Intent detail = nextStarted();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", ((Goods) detail.getSerializableExtra("Goods")).getGoods_id());

		ViewPager banner = (ViewPager) home.findViewById(R.id.viewPager);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.dotLayout);
		assertEquals(3, banner.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		int shown = banner.getCurrentItem();
		// The banner turns on its own schedule, so real time must pass: up to 80 rounds of 100 ms
		// sleep plus 100 ms idle, about 16 s at most.
		for (int i = 0; i < 80 && banner.getCurrentItem() == shown; i++) {
			Thread.sleep(100);
			idle(100);
		}
		// One step forward with wrap-around: with three pages, 2 goes to 0.
		assertEquals((shown + 1) % 3, banner.getCurrentItem());
		banner.setCurrentItem(2);
		// Only the selected page's dot uses dot_focus; the others keep dot_blur.
		assertEquals(R.drawable.dot_focus, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_blur, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());

		// the turning thread ends with the screen
		View show = banner;
		// The climb goes from the pager up through its parents to the SlideShowView that holds the
		// scheduler field.
		while (!(show instanceof SlideShowView)) {
			show = (View) show.getParent();
		}
		ExecutorService turner = ReflectionHelpers.getField(show, "scheduler");
		// Destroying the activity is what must shut the scheduler down.
		controller.pause().stop().destroy();
		assertTrue(turner.isShutdown());
	}

	@Test
	public void failedListSaysSo() {
		// The address is set before open, so the very first list request fails.
		System.setProperty("happyfun.server", "http://127.0.0.1:1");
		open(HomeActivity.class);
		waitFor(() -> ShadowToast.showedToast("商品列表获取失败"));
	}
}
