/*
 * Checks the wallet screen. Right after create, balance and score already show, but the coupon
 * counts have not arrived. Until the counts arrive, the coupon rows only toast a failure and start
 * nothing. After the lifecycle moves on, the counts arrive and each row opens MyRedPackageActivity
 * with its own title and list. The balance and score rows open their record screens, and the
 * balance row passes its text on.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends HostTestSupport {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Balance and score, coupon counts, then each list, balance and score screen. */
	@Test
	public void walletShowsCountsAndOpensItsLists() {
		login();
		// Created only: the counts' answer waits on the main looper, so the lists cannot open yet.
		ActivityController<MyWalletActivty> controller = Robolectric.buildActivity(MyWalletActivty.class).create();
		MyWalletActivty wallet = controller.get();
		View root = wallet.getWindow().getDecorView();
		// Balance and score are shown from create onward, unlike the coupon counts.
		assertEquals("56.50元", text(root, R.id.tv_balance));
		assertEquals("120分", text(root, R.id.tv_integral));
		click(wallet, R.id.ll_redpackage);
		assertEquals("红包数量获取失败,请稍候", lastToast());
		click(wallet, R.id.ll_playcoupon);
		assertEquals("游玩劵数量获取失败,请稍候", lastToast());
		// Neither early click started a screen.
		assertEquals(null, nextStarted());
		// Moving on through start, resume and visible lets the waiting answer arrive.
		controller.start().resume().visible();
		waitFor(() -> text(root, R.id.tv_redpackage).equals("2个"));
		assertEquals("1张", text(root, R.id.tv_playcoupon));

		String[][] lists = { { "我的红包", "新人红包", "¥5.00" }, { "我的游玩劵", "校园游玩券", "¥10.00" } };
		int[] rows = { R.id.ll_redpackage, R.id.ll_playcoupon };
		// Both rows open MyRedPackageActivity. Index i picks the title and first row, and the
		// lists hold 2 and 1 items, matching the counts shown above.
		for (int i = 0; i < 2; i++) {
			click(wallet, rows[i]);
			MyRedPackageActivity list = launch(MyRedPackageActivity.class, nextStarted()).get();
			assertEquals(lists[i][0], text(list.getWindow().getDecorView(), R.id.topbar_title));
			ListView listView = (ListView) list.findViewById(R.id.lv_redpackage);
			assertEquals(2 - i, listView.getAdapter().getCount());
			View row = listView.getAdapter().getView(0, null, listView);
			assertEquals(lists[i][1], text(row, R.id.tv_coupons_name));
			assertEquals(lists[i][2], text(row, R.id.tv_price));
			// The expiry is built from fixed millis in the host's default zone, the same way the
			// screen formats it.
			assertEquals("有效期至：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1893456000000L),
					text(row, R.id.tv_expire));
		}
		click(wallet, R.id.ll_balance);
		Intent balance = nextStarted();
		assertEquals(BalanceRecordActivity.class.getName(), balance.getComponent().getClassName());
		// The balance row passes the balance text on as the extra that BalanceRecordActivity
		// shows.
		assertEquals("56.50元", balance.getStringExtra("recoed_balance"));
		click(wallet, R.id.ll_integral);
		assertEquals(IntegralActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
