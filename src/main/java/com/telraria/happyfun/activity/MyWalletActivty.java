/*
 * Wallet screen that shows the logged-in user's balance and points, then fetches the user's
 * coupons to fill in the red-packet and play-voucher counts. initListener sends the coupon request
 * as task 15 behind a loading dialog; onSuccess parses the reply into coupons, and
 * onRequestFinished closes the dialog. The two coupon rows forward that same response to
 * MyRedPackageActivity with type "2" or "1", so they open the list only after the reply has been
 * parsed.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import android.os.Bundle;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;

import com.analytics.agent.AnalyticsAgent;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.model.User;
import com.telraria.happyfun.model.store.list.response.CouponsResponse;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;
import common.util.JsonUtils;

/**
 * 我的钱包
 */
public class MyWalletActivty extends BaseActivity {

	/**
	 * Holds the intent for the coupon rows; the balance row declares its own local intent.
	 */
	private Intent intent;

	private User user; // 用户

	private String totalRed; // 红包数量
	private String totalJun; // 游玩劵数量

	private Bundle bundle; // 携带红包类型
	/**
	 * Stays null until task 15 succeeds; onViewClick checks it so the coupon list is not opened
	 * too early.
	 */
	private CouponsResponse coupons; // 服务器端返回的所有红包对象

	@Override
	public final void initData() {
		user = AppUtils.getUser(this);
	}

	@Override
	public final void initView() {
		setContentView(R.layout.activity_mywallet);
	}

	@Override
	public final void initListener() {
		registerClicks(R.id.ll_redpackage, R.id.ll_playcoupon, R.id.ll_balance,
				R.id.ll_integral);
		// Uses the user loaded in initData, so initData must have run first.
		setViewText(R.id.tv_balance,
				user.getBalance() + "元");
		setViewText(R.id.tv_integral,
				user.getScore_total() + "分");
		LoadingDialog.showLoading(this, true);
		RequestParams params = new RequestParams("utf-8");
		params.addBodyParameter("user_id", user.getId());
		// The body carries the user id and a fixed type value "yx" for the coupon endpoint.
		params.addBodyParameter("type", "yx");
		sendRequest("http://server.example/user/coupons.php", 15, params);
	}

	@Override
	public final void initExtra() {
	}

	@Override
	public final void onViewClick(int viewId) {
		switch (viewId) {
		case R.id.ll_redpackage:
			// Null means the reply has not arrived or its JSON did not parse, so a toast asks the
			// user to wait.
			if (coupons == null) {
				ActivityUtils.showToast(this, "红包数量获取失败,请稍候");
			} else {
				intent = new Intent(this, MyRedPackageActivity.class);
				bundle = new Bundle();
				bundle.putSerializable(CouponsResponse.class.getSimpleName(),
						coupons);
				// "2" makes the list screen keep only red packets; "1" below keeps only play
				// vouchers.
				bundle.putString("type", "2");
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.ll_playcoupon:
			if (coupons == null) {
				ActivityUtils.showToast(this, "游玩劵数量获取失败,请稍候");
			} else {
				intent = new Intent(this, MyRedPackageActivity.class);
				bundle = new Bundle();
				bundle.putSerializable(CouponsResponse.class.getSimpleName(),
						coupons);
				bundle.putString("type", "1");
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.ll_balance:
			// 余额详情
			Intent intent = new Intent(this, BalanceRecordActivity.class);
			// The balance is passed as ready-made text with the yuan suffix already appended.
			intent.putExtra("recoed_balance",
					user.getBalance() + "元");
			startActivity(intent);
			break;
		case R.id.ll_integral:
			// 积分详情
			ActivityUtils.startActivity(this, IntegralActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onSuccess(int taskId, MsMessage message) {
		switch (taskId) {
		case 15:
			try {
				// A JSON syntax error is only logged, which leaves coupons null so the coupon rows
				// keep refusing.
				coupons = (CouponsResponse) JsonUtils.fromJson(message.getData().toString(),
						CouponsResponse.class);
				totalJun = coupons.getTotal_jun();
				totalRed = coupons.getTotal_red();
				setViewText(R.id.tv_redpackage,
						totalRed + "个");
				setViewText(R.id.tv_playcoupon,
						totalJun + "张");
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public final void onError(int taskId, MsMessage message) {
	}

	@Override
	protected final void onRequestFinished(int taskId, MsMessage message) {
		super.onRequestFinished(taskId, message);
		// Closes the loading dialog opened in initListener.
		LoadingDialog.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onPageStart(getClass().getSimpleName());
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPageEnd(getClass().getSimpleName());
		AnalyticsAgent.onPause(this);
	}
}
