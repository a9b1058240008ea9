/*
 * Tests placing an order for one goods item. The screen opens with an order number and the
 * logged-in user's stored address. The user picks an area and a building from bottom list dialogs,
 * chooses the spice and timing options, and types a room. Paying shows a success toast, saves the
 * new address on the user, and starts PaySuccessActivity. The second test checks the order of the
 * address checks and shows that a new area clears the chosen building.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.Goods;
import com.telraria.happyfun.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Create order, pay success. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest extends HostTestSupport {

	/**
	 * Only the fields shown on the order screen are set. Is_realtime "1" is part of the goods
	 * given to the screen.
	 */
	private static CreateOrderActivity openOrder() {
		Goods goods = new Goods();
		goods.setGoods_id("1");
		goods.setName("麻辣香锅");
		goods.setShop_name("乐享校园小厨");
		goods.setPrice("28.00");
		goods.setIs_realtime("1");
		return launch(CreateOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CreateOrderActivity.class).putExtra("Goods", goods)).get();
	}

	/** Taps the row until its bottom list dialog with that title shows, then picks the item. */
	private static void pick(CreateOrderActivity a, int row, String title, int item) {
		// Each try taps the row, lets 300 ms pass, and checks the newest dialog. A tap made before
		// the list is ready shows no matching dialog, so the loop taps again until it appears or
		// waitFor's 20 s limit runs out.
		waitFor(() -> {
			click(a, row);
			idle(300);
			Dialog d = ShadowDialog.getLatestDialog();
			// Checking the title tells the area dialog from the building dialog, because both use
			// the same layout.
			boolean shown = d != null && d.isShowing() && title.equals(text(d.findViewById(R.id.tv_dialog_title)));
			if (shown) {
				((ListView) d.findViewById(R.id.lv_storeupload)).performItemClick(null, item, item);
			}
			return shown;
		});
	}

	/**
	 * Casts the view to TextView, so an id that names another kind of view throws here.
	 */
	private static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void ordersWithChosenAddressAndShowsPaySuccess() {
		login();
		CreateOrderActivity a = openOrder();
		assertFalse(text(a.findViewById(R.id.tv_order_no)).isEmpty());
		// The mobile, area, building and room are filled in from the demo user's stored details.
		assertEquals("乐享校园小厨 麻辣香锅 28.00 13800000001 东区 东1栋 301",
				String.join(" ", text(a.findViewById(R.id.tv_shopName)), text(a.findViewById(R.id.tv_goodsName)),
						text(a.findViewById(R.id.tv_price)), text(a.findViewById(R.id.tv_mobile)),
						text(a.findViewById(R.id.tv_area)), text(a.findViewById(R.id.tv_building)),
						text(a.findViewById(R.id.tv_dormitory))));
		// Index 1 picks the second area, and then the second building of that area.
		pick(a, R.id.ll_area, "选择区域", 1);
		pick(a, R.id.ll_building, "选择楼栋", 1);
		click(a, R.id.ll_noPeppery);
		click(a, R.id.ll_immediately);
		assertTrue(((CompoundButton) a.findViewById(R.id.rb_noPeppery)).isChecked()
				&& !((CompoundButton) a.findViewById(R.id.rb_addPeppery)).isChecked()
				&& ((CompoundButton) a.findViewById(R.id.rb_immediately)).isChecked()
				&& !((CompoundButton) a.findViewById(R.id.rb_finishClass)).isChecked());
		// The room field, despite its "tv_" id, is typed into like an EditText.
		type(a, R.id.tv_dormitory, "205");
		click(a, R.id.tv_pay);
		waitFor(a::isFinishing);
		assertEquals("预定成功!", lastToast());
		// A placed order saves the chosen address on the stored user. The area, building and room
		// are joined with " - ", and the area id 2, building id 22 and room 205 are kept apart.
		UserInfo user = AppUtils.getUserInfo(a);
		assertEquals("西区 - 西2栋 - 205 2 22 205",
				String.join(" ", user.getAddress(), user.getArea_id(), user.getBuilding_id(), user.getRoom()));
		// Robolectric does not start the next activity itself, so the test launches it from the
		// recorded intent.
		Intent next = nextStarted();
		assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
		PaySuccessActivity paid = launch(PaySuccessActivity.class, next).get();
		assertTrue(paid.getWindow().getDecorView().isShown());
	}

	@Test
	public void checksAddressInOrder() {
		// This user is one with no saved area, so the address checks begin at the area.
		login("13900000009", "654321");
		// the area list fails when the screen opens; a tap on the area row asks for it again
		System.setProperty("happyfun.server", "http://127.0.0.1:1");
		CreateOrderActivity a = openOrder();
		waitFor(() -> "请求失败".equals(lastToast()));
		// The real server is restored so that the later taps on the area row can load the list.
		System.setProperty("happyfun.server", server.origin());
		click(a, R.id.tv_pay);
		// The checks run in a fixed order: area, building, room, then room length. Each tap
		// reports only the first one that is missing.
		assertEquals("请选择区域", lastToast());
		click(a, R.id.ll_building);
		// The building row refuses to open until an area has been chosen.
		assertEquals("请选择区域!", lastToast());
		pick(a, R.id.ll_area, "选择区域", 0);
		pick(a, R.id.ll_building, "选择楼栋", 0);
		// A new area clears the chosen building.
		pick(a, R.id.ll_area, "选择区域", 1);
		click(a, R.id.tv_pay);
		assertEquals("请选择楼栋", lastToast());
		pick(a, R.id.ll_building, "选择楼栋", 0);
		click(a, R.id.tv_pay);
		assertEquals("请输入寝室编号", lastToast());
		type(a, R.id.tv_dormitory, "12");
		click(a, R.id.tv_pay);
		// "12" has two characters, and the room must have exactly three.
		assertEquals("寝室编号必须为3位", lastToast());
		assertFalse(a.isFinishing());
	}
}
