/*
 * Splash screen that requests shop info and replaces the stored ShopInfo row in the local database
 * with the parsed reply. When a request ends, it queues a message for its SplashHandler 1.5
 * seconds later, and failures show the server message as a toast. Back must be pressed twice
 * within two seconds to close the app, and analytics page events are reported on resume and pause.
 */
package com.telraria.happyfun.activity;

import android.os.Handler;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.analytics.agent.StatAgent;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.ShopInfo;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;
import common.util.JsonUtils;
import common.util.PrefsUtil;
import common.util.UpdateManager;

public class SplashActivity extends BaseActivity {
	
	private static final int GET_SHOP_INFO = 11;
	private static final int GET_PHOTO_ID = 23;
	
	/**
	 * Passed as the default, so it stays true when the "isFirstIn" preference has never been
	 * written.
	 */
	private boolean isFirstIn = true;
	private Handler handler = new SplashHandler(this);
	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * always just show the hint.
	 */
	private long lastBackPressTime = 0;
	
	@Override
	public void getIntentData() {
		isFirstIn = (Boolean) PrefsUtil.getPrefValue(this, "isFirstIn", isFirstIn);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_splash);
		if(AppUtils.isNetworkAvailable(this)){
        	requestData(GET_PHOTO_ID);
        }else{
        	UpdateManager.showNetworkErrorDialog(this);
        }
	}

	@Override
	public void initListeners() {
		requestData(GET_SHOP_INFO);
	}

	@Override
	public void loadData() {
		// Passing null removes every message and callback already queued on the handler.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onClick(int id) {
		
	}

	
	/**
	 * Builds UTF-8 request params and sends the request for the given code; only GET_SHOP_INFO has
	 * a URL, so other codes send nothing.
	 */
	private void requestData(int code){
		RequestParams params = new RequestParams("utf-8");
		switch (code) {
		case GET_SHOP_INFO:
			sendRequest("https://203.0.113.24/happy_fun/index.php/user/getShopInfo", code,params);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onSuccess(int code, MsMessage msg) {
		
		switch (code) {
		case GET_SHOP_INFO:
			ShopInfo shopInfo = (ShopInfo) JsonUtils.fromJson(msg.getData().toString(), ShopInfo.class);
			try {
				// Clearing the table first leaves only the newest ShopInfo stored; a DbException
				// is only logged, so the splash flow carries on.
				getDbUtils().deleteAll(ShopInfo.class);
				getDbUtils().save(shopInfo);
			} catch (DbException e) {
				e.printStackTrace();
			}
			
			break;
			
		default:
			break;
		}
		
	}
	@Override
	public void onFailure(int code, MsMessage msg) {
		ActivityUtils.showToast(this,msg.getMessage());
	}
	@Override
	protected void onRequestEnd(int code, MsMessage msg) {
		super.onRequestEnd(code, msg);
		// The message from obtainMessage() has what 0 and no payload; SplashHandler receives it
		// 1500 ms later.
		handler.sendMessageDelayed(handler.obtainMessage(), 1500);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		 boolean ret = false;
		 int action = event.getAction();
	        switch (keyCode) {
	                case KeyEvent.KEYCODE_BACK:
	                        // 如果两次按下的时间差小于2秒，则退出程序
	                	if (action == KeyEvent.ACTION_DOWN) {
	                		// For example, presses at t and t+1500 ms exit, while presses at t and
	                		// t+2500 ms show the hint twice.
	                		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
	                			Toast.makeText(getApplicationContext(), "再按一次退出程序",
	                					Toast.LENGTH_SHORT).show();
	                			lastBackPressTime = System.currentTimeMillis();
	                		} else {
	                			StatAgent.onKillProcess(this);
	                			finish();
	                			System.exit(0);
	                		}
	                		// Returning true marks the back-key down as handled, so the default
	                		// back behaviour does not also run; key-up goes to the superclass.
	                		ret = true;
	                	} else {
	                		ret = super.onKeyDown(keyCode, event);
	                	}
	                	
	                	break;
	                default:
	                		ret = super.onKeyDown(keyCode, event);
	                		break;
	                }
	        

	        return ret;
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onPageStart(getClass().getSimpleName());
		StatAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatAgent.onPageEnd(getClass().getSimpleName());
		StatAgent.onPause(this);
	}
	
	

}
