/*
 * Checks the order screen's two fragments, found by their tags, against the test server. One lists
 * unconsumed orders and the other consumed ones. Radio buttons switch which fragment is hidden.
 * Each row's status, pepper note and first button depend on the order's state, and the button
 * either opens a dialog or starts the comment screen. Paging, a refresh, a short page and a
 * refusal from a fresh server are checked through each fragment's orders and queryParams.
 */
package com.telraria.happyfun.fragment.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.activity.CommentTextActivity;
import com.telraria.happyfun.activity.OrderActivity;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.bean.UserOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends HostTestSupport {

	private static OrderFragment fragment(OrderActivity a, String tag) {
		// The fragments are looked up by the tags the activity adds them under.
		return (OrderFragment) a.getFragmentManager().findFragmentByTag(tag);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static View row(OrderFragment f, int i) {
		ListView list = (ListView) f.getView().findViewById(R.id.autoLoadListView);
		// The adapter builds a fresh row each call, so the checks do not depend on which rows are
		// laid out on screen.
		return list.getAdapter().getView(i, null, list);
	}

	/** Shows the last row of the fragment's list, where it asks for the next page. */
	private static void showEnd(OrderFragment f) {
		ListView list = (ListView) f.getView().findViewById(R.id.autoLoadListView);
		list.setSelection(0); // from the top, so that the list scrolls to its end
		idle(100);
		list.setSelection(list.getCount() - 1);
		idle(500);
	}

	@Test
	public void listsSwitchLoadAndOfferByState() {
		login();
		OrderActivity a = open(OrderActivity.class);
		OrderFragment wwc = fragment(a, "orderUnconsumeFragment"), ywc = fragment(a, "orderConsumdFragment");
		// Three unconsumed orders, and a full first page of ten consumed ones.
		waitFor(() -> wwc.orders.size() == 3 && ywc.orders.size() == 10);
		// The unconsumed list shows first, with the consumed one hidden.
		assertTrue(ywc.isHidden() && !wwc.isHidden());
		View row = row(wwc, 0); // order 1003, newest first
		assertEquals("配送中 加辣 取消订单", text(row, R.id.tv_order_status) + " " + text(row, R.id.tv_pepper) + " "
				+ text(row, R.id.btn_option1));
		row.findViewById(R.id.btn_option1).performClick();
		// The cancel button opens a dialog whose title is a phone number.
		assertEquals("13700000001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText());
		assertEquals("已接单 无辣", text(row(wwc, 1), R.id.tv_order_status) + " " + text(row(wwc, 1), R.id.tv_pepper));

		// Checking the consumed radio button swaps which fragment is hidden; the idle lets the
		// switch take effect.
		click(a, R.id.rb_consumed);
		idle(100);
		assertTrue(wwc.isHidden() && !ywc.isHidden());
		assertEquals("已退订 取消订单", text(row(ywc, 3), R.id.tv_order_status) + " " + text(row(ywc, 3), R.id.btn_option1));
		row = row(ywc, 0);
		assertEquals("已完成 发表评论", text(row, R.id.tv_order_status) + " " + text(row, R.id.btn_option1));
		row.findViewById(R.id.btn_option1).performClick();
		Intent comment = nextStarted();
		assertEquals(CommentTextActivity.class.getName(), comment.getComponent().getClassName());
		// The first consumed row is order 1014, and its comment button passes that order on.
		assertEquals("1014", ((UserOrder) comment.getSerializableExtra("UserOrder")).getOrder_id());

		showEnd(ywc);
		// The next page adds one order, 11 in all.
		waitFor(() -> ywc.orders.size() == 11);
		new OrderRefreshHandler(ywc).onRefreshBegin(ywc.refreshView); // the pull-down, released
		// The refresh replaces the list with the first page of ten.
		waitFor(() -> ywc.orders.size() == 10);
	}

	@Test
	public void shortPageEndsLoadingAndRefusalIsShown() throws Exception {
		login("13800000009", "123456");
		UserInfo user = AppUtils.getUserInfo(RuntimeEnvironment.getApplication());
		// Seven orders are created straight on the server for the new user, fewer than a page of
		// ten.
		for (int i = 0; i < 7; i++) {
			new URL(server.origin() + "/api/index.php/order/create?user_id=" + user.getUser_id() + "&token="
					+ user.getToken() + "&goods_id=1&area_id=1&building_id=11&room=301").openStream().close();
		}
		OrderFragment wwc = fragment(open(OrderActivity.class), "orderUnconsumeFragment");
		waitFor(() -> wwc.orders.size() == 7);
		showEnd(wwc);
		// The short first page ends the paging, so showing the last row leaves the page at 0.
		assertEquals(0, wwc.queryParams.getPage());

		server.stop();
		server = ShopServer.start(0); // a fresh server does not know the registered user
		// The property must follow the new server's origin before the next screen opens.
		System.setProperty("happyfun.server", server.origin());
		open(OrderActivity.class);
		waitFor(() -> "用户不存在".equals(lastToast()));
	}
}
