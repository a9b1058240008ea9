/*
 * Checks the balance and score record screens, which share one list layout. checkPaging pages
 * through the 12 seeded records and checks the first row's name, amount and time. It then
 * refreshes and steps the main looper by hand until the first page is back. Both screens count
 * pages from 1. The last test replaces the server with a fresh one that does not know the stored
 * user, and expects the server's refusal message.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.IntSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;
import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends HostTestSupport {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Pages of 10 of the 12 seeded records: showing the last row loads page 2, which ends the
	 * asking; pull-down reloads page 1.
	 */
	private static void checkPaging(common.base.BaseActivity screen, IntSupplier page, String name,
			String amount, String datePattern) throws InterruptedException {
		ListView list = (ListView) screen.findViewById(R.id.autoLoadListView);
		// The first page holds ten records.
		waitFor(() -> list.getAdapter().getCount() == 10);
		// Row 9 is the last of ten; showing it loads page 2 with the other two records.
		list.setSelection(9);
		waitFor(() -> list.getAdapter().getCount() == 12);
		// Showing row 11 after the short page asks for nothing more, so the page stays at 2.
		list.setSelection(11);
		idle(500);
		assertEquals(2, page.getAsInt());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(name, text(row, R.id.balance_name));
		assertEquals(amount, text(row, R.id.balance_number));
		// The fixed time is formatted with the screen's own pattern and the host's default zone,
		// so the expected text matches wherever the test runs.
		assertEquals(new SimpleDateFormat(datePattern).format(1441950400000L), text(row, R.id.balance_time));
		((PtrFrameLayout) screen.findViewById(R.id.ptrFrameLayoutId)).autoRefresh();
		// The frame's scroller reposts itself at once until its time is up, which never comes
		// while one idle runs; so here each task runs alone with 1 ms passing.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Up to 5000 rounds of 1 ms, about 5 s of simulated time, stopping as soon as the list is
		// back to ten rows.
		for (int i = 0; i < 5000 && list.getAdapter().getCount() != 10; i++) {
			Thread.sleep(1);
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			// The guard skips runOneTask when nothing is queued.
			if (!looper.isIdle()) {
				looper.runOneTask();
			}
		}
		assertEquals(10, list.getAdapter().getCount());
		// The refresh sets the page back to 1.
		assertEquals(1, page.getAsInt());
	}

	/** Balance label, records, and the rules page. */
	@Test
	public void balanceRecordsPageAndOpenRules() throws Exception {
		login();
		BalanceRecordActivity screen = launch(BalanceRecordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BalanceRecordActivity.class)
						.putExtra("recoed_balance", "56.50元")).get();
		assertEquals("余额\n56.50元", text(screen.getWindow().getDecorView(), R.id.tv_balance_all));
		// The lambda reads screen.page each time it is called, so checkPaging sees the page as it
		// changes.
		checkPaging(screen, () -> screen.page, "订单支付:口水鸡", "23.00", "yyyy-MM-dd");
		click(screen, R.id.btn_balance_rule);
		Intent rules = nextStarted();
		assertEquals("cjwt", rules.getStringExtra("abouttype"));
		assertEquals("常见问题", rules.getStringExtra("abouttitle"));
	}

	/** Total score, records, and the rules page. */
	@Test
	public void scoreRecordsPageAndOpenRules() throws Exception {
		login();
		IntegralActivity screen = open(IntegralActivity.class);
		assertEquals("120分", text(screen.getWindow().getDecorView(), R.id.tv_integral_all));
		checkPaging(screen, () -> screen.page, "评论奖励", "5", "yyyy-MM-dd HH:mm:ss");
		click(screen, R.id.btn_integral_rule);
		Intent rules = nextStarted();
		assertEquals("jfgz", rules.getStringExtra("abouttype"));
		assertEquals("积分规则", rules.getStringExtra("abouttitle"));
	}

	/** A refusal (a server that does not know the stored user) shows the server's message. */
	@Test
	public void scoreRefusalShowsServerMessage() {
		login("13900000009", DEMO_PASSWORD);
		// The new server starts empty, so it does not know the user registered on the old one; the
		// property must follow its new origin.
		server.stop();
		server = ShopServer.start(0);
		System.setProperty("happyfun.server", server.origin());
		open(IntegralActivity.class);
		waitFor(() -> "用户不存在".equals(lastToast()));
	}
}
