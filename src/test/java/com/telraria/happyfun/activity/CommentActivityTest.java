/*
 * Tests the comment list for one goods item. Page 1 holds ten rows. Scrolling to the last row
 * loads page 2. A pull-down refresh or a posted CommentEvent reloads from page 1. A goods id the
 * server refuses is also tested, and its message appears as a toast. Each test takes its
 * controller through pause, stop and destroy at the end.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import cn.socks.autoload.AutoLoadListView;
import common.events.CommentEvent;
import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;

/** The comments of a goods item, paged from 1. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends HostTestSupport {

	/**
	 * The goods id travels in the "intent_key_goods_id" extra.
	 */
	private static ActivityController<CommentActivity> openFor(String goodsId) {
		return launch(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("intent_key_goods_id", goodsId));
	}

	/**
	 * Selecting the last row makes the AutoLoadListView ask for the next page. The helper then
	 * waits until the adapter holds the expected count.
	 */
	private static void loadMore(AutoLoadListView list, int expected) {
		list.setSelection(list.getCount() - 1);
		waitFor(() -> list.getAdapter().getCount() == expected);
	}

	@Test
	public void pagesFromOneAndReloadsOnPullAndEvent() {
		ActivityController<CommentActivity> controller = openFor("1");
		AutoLoadListView list = controller.get().findViewById(R.id.autoLoadListView);
		ListAdapter adapter = list.getAdapter();
		// The first page holds 10 rows.
		waitFor(() -> adapter.getCount() == 10);
		View row = adapter.getView(0, null, list);
		// The middle four digits of the mobile number are masked.
		assertEquals("136****0012", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
		// The timestamp is formatted in the default time zone, the same way the row does, so the
		// test holds in any zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(1441079200000L),
				((TextView) row.findViewById(R.id.tv_addtime)).getText().toString());
		assertEquals("老板人很好", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
		// Page 2 holds the last two (12 comments, none twice); the short page ends the asks.
		loadMore(list, 12);
		assertEquals("13600000001", ((com.telraria.happyfun.bean.Comment) adapter.getItem(11)).getUser_mobile());
		// After the short page, reaching the end again must not fetch more. The 500 ms idle gives
		// any request time to land, and the count stays at 12.
		list.setSelection(11);
		idle(500);
		assertEquals(12, adapter.getCount());
		// Pull-down; the header moves at once (Robolectric's clock stands still while its scroller reposts itself).
		PtrFrameLayout frame = controller.get().findViewById(R.id.ptrFrameLayoutId);
		frame.setDurationToClose(0);
		frame.setDurationToCloseHeader(0);
		list.setSelection(0);
		// autoRefresh starts the same reload a pull-down would, so the list drops back to page 1's
		// ten rows.
		frame.autoRefresh();
		waitFor(() -> adapter.getCount() == 10);
		loadMore(list, 12);
		list.setSelection(0);
		// A CommentEvent on the default bus also reloads from page 1.
		EventBus.getDefault().post(new CommentEvent());
		waitFor(() -> adapter.getCount() == 10);
		// The extra idle shows that the reload did not go on to fetch page 2 by itself.
		idle(500);
		assertEquals(10, adapter.getCount());
		controller.pause().stop().destroy();
	}

	@Test
	public void failureShowsServerMessage() {
		// The server refuses goods "99", and its message is shown as a toast.
		ActivityController<CommentActivity> controller = openFor("99");
		waitFor(() -> "商品不存在".equals(lastToast()));
		controller.pause().stop().destroy();
	}
}
