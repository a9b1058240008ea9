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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import in.srain.cube.views.ptr.PtrFrameLayout;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends HostTestSupport {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Pages of 10 of the 12 seeded records: the last row shows, page 2 ends it; pull-down reloads page 1. */
	private static void checkPaging(common.base.BaseActivity screen, String name, String amount,
			String datePattern) {
		ListView list = (ListView) screen.findViewById(R.id.autoLoadListView);
		waitFor(() -> list.getAdapter().getCount() == 12);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(name, text(row, R.id.balance_name));
		assertEquals(amount, text(row, R.id.balance_number));
		assertEquals(new SimpleDateFormat(datePattern).format(1441950400000L), text(row, R.id.balance_time));
		((PtrFrameLayout) screen.findViewById(R.id.ptrFrameLayoutId)).autoRefresh();
		waitFor(() -> list.getAdapter().getCount() == 10);
	}

	/** A22: balance label, records, and the rules page. */
	@Test
	public void balanceRecordsPageAndOpenRules() {
		login();
		BalanceRecordActivity screen = launch(BalanceRecordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BalanceRecordActivity.class)
						.putExtra("recoed_balance", "56.50元")).get();
		assertEquals("余额\n56.50元", text(screen.getWindow().getDecorView(), R.id.tv_balance_all));
		checkPaging(screen, "订单支付:口水鸡", "23.00", "yyyy-MM-dd");
		click(screen, R.id.btn_balance_rule);
		Intent rules = nextStarted();
		assertEquals("cjwt", rules.getStringExtra("abouttype"));
		assertEquals("常见问题", rules.getStringExtra("abouttitle"));
	}

	/** A23: total score, records, and the rules page. */
	@Test
	public void scoreRecordsPageAndOpenRules() {
		login();
		IntegralActivity screen = open(IntegralActivity.class);
		assertEquals("120分", text(screen.getWindow().getDecorView(), R.id.tv_integral_all));
		checkPaging(screen, "评论奖励", "5", "yyyy-MM-dd HH:mm:ss");
		click(screen, R.id.btn_integral_rule);
		Intent rules = nextStarted();
		assertEquals("jfgz", rules.getStringExtra("abouttype"));
		assertEquals("积分规则", rules.getStringExtra("abouttitle"));
	}
}
