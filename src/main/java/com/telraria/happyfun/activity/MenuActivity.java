/*
 * User center tab showing shop contacts and the stored user's phone number. Shop info is read once
 * in getIntentData, while user info is read again on every resume so the name line reflects a
 * login done in LoginActivity. The user row opens the profile or the login screen. The QQ, WeChat
 * and service rows open a QR code page or a web view with the shop's values, and do nothing
 * without shop info. Two back presses within two seconds exit, as in MainActivity.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.ShopInfo;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;

/**
 * 用户中心
 * 
 */
public class MenuActivity extends BaseActivity {

	private UserInfo userInfo;
	private ShopInfo shopInfo;

	@Override
	public final void getIntentData() {
		userInfo = AppUtils.getUserInfo(this);
		shopInfo = AppUtils.getShopInfo(this);
	}

	@Override
	public final void initViews() {
		setContentView(R.layout.activity_menu);
	}
	
	@Override
	public final void initListeners() {
		setClickListeners(R.id.rl_userInfo, R.id.ll_qq, R.id.ll_weixin,R.id.ll_service);
		
		// Without shop info these text views keep whatever the layout gives them.
		if(shopInfo != null){
			setText(R.id.tv_qq, shopInfo.getShop_qq());
			setText(R.id.tv_weixin, shopInfo.getShop_weixin_group());
			setText(R.id.tv_web, shopInfo.getShop_site());
		}
	}

	@Override
	public final void loadData() {

	}

	@Override
	public final void onClick(int v) {
		Intent intent;
		// Without stored shop info the QQ, WeChat and service rows have nothing to open.
		if (shopInfo == null && v != R.id.rl_userInfo) {
			return;
		}
		switch (v) {
		case R.id.rl_userInfo:
			if (AppUtils.isLoggedIn(this)) {
				intent = new Intent(this, UserInfoActivity.class);
				// User info is read fresh here rather than from the field, and it is passed under
				// the UserInfo simple class name.
				intent.putExtra(UserInfo.class.getSimpleName(),
						AppUtils.getUserInfo(this));
				startActivity(intent);
			} else {
				intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.ll_qq:

			 intent = new Intent(this, QRcodeActivity.class);
			 // The QQ and WeChat rows both open QRcodeActivity and differ only in the number and
			 // title extras.
			 intent.putExtra("intent_key_qq_weixin_number", shopInfo.getShop_qq());
			 intent.putExtra("intent_key_qrcode_title", "QQ群组二维码");
			 startActivity(intent);

			break;
		case R.id.ll_weixin:

			 intent = new Intent(this, QRcodeActivity.class);
			 intent.putExtra("intent_key_qq_weixin_number", shopInfo.getShop_weixin_group());
			 intent.putExtra("intent_key_qrcode_title", "微信群组二维码");
			 startActivity(intent);

			break;
		case R.id.ll_service:

			intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("intent_key_webview_url", shopInfo.getShop_site());
			startActivity(intent);

			break;

		default:
			break;
		}
	}

	@Override
	public final void onSuccess(int code, MsMessage message) {

	}

	@Override
	public final void onFailure(int code, MsMessage message) {

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onPageStart(getClass().getSimpleName());
		StatAgent.onResume(this);
		
		userInfo = AppUtils.getUserInfo(this);
		// With no stored user the nickname view is hidden, so a number shown earlier is not left
		// on screen.
		if (userInfo != null) {
			
			findView(R.id.tv_nickName).setVisibility(View.VISIBLE);
			setText(R.id.tv_nickName, userInfo.getMobile());

		} else {
			
			findView(R.id.tv_nickName).setVisibility(View.GONE);
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {

			// lastBackTime is kept apart from MainActivity's, so presses are counted for this
			// screen alone.
			if ((System.currentTimeMillis() - lastBackTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			} else {
				StatAgent.onKillProcess(this);
				finish();
				System.exit(0);
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private long lastBackTime = 0;
	@Override
	protected void onPause() {
		super.onPause();
		StatAgent.onPageEnd(getClass().getSimpleName());
		StatAgent.onPause(this);
	}

}
