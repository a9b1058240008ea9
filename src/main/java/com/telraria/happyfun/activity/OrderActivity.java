/*
 * Order list screen with two OrderFragment instances, one built with "wwc" and one with "ywc",
 * both added to the same container and switched by a radio group. initView must run before
 * initListener, because the listener's first switchFragment(false) call hides and shows the
 * fragments created there. Back is intercepted: a second press within two seconds ends the
 * process, and otherwise a toast asks for another press.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.AppUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.fragment.orderlist.OrderFragment;

import common.base.BaseFragmentActivity;

/**
 * 
 * ClassName: OrderActivity
 * Function: 订单界面
 */
public class OrderActivity extends BaseFragmentActivity {

	private RadioGroup statusGroup;
	private OrderFragment unconsumeFragment;
	private OrderFragment consumedFragment;
	/**
	 * Time of the last back press that showed the toast; starting at 0 makes the first press
	 * always show the toast.
	 */
	private long lastBackTime = 0;
	
	@Override
	public final void initView() {
		setContentView(R.layout.activity_order);
		statusGroup = (RadioGroup) findViewById(R.id.rg_orderStatus);
		UserInfo userInfo = AppUtils.getUserInfo(OrderActivity.this);
		unconsumeFragment = new OrderFragment(userInfo, "wwc");
		consumedFragment = new OrderFragment(userInfo, "ywc");
		// Both fragments stay attached, and only their visibility decides which one the user sees.
		getFragmentManager().beginTransaction().add(R.id.fl_content, unconsumeFragment, "orderUnconsumeFragment").commit();
		getFragmentManager().beginTransaction().add(R.id.fl_content, consumedFragment, "orderConsumdFragment")
				.commit();
	}

	@Override
	public final void initListener() {
		statusGroup.setOnCheckedChangeListener(new OrderCheckedListener(this));
		// Starts on the "wwc" fragment by hiding the other one.
		switchFragment(false);
	}

	/**
	 * 切换fragment
	 * 
	 * @param isConsume
	 */
	final void switchFragment(boolean isConsume) {
		if (isConsume) {
			getFragmentManager().beginTransaction().hide(unconsumeFragment).show(consumedFragment)
					.commit();
		} else {
			getFragmentManager().beginTransaction().hide(consumedFragment).show(unconsumeFragment)
					.commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet=false;
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			// Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second press exits;
			// a press at 12500 ms would show the toast again and reset the time.
			if(System.currentTimeMillis() - lastBackTime > 2000)
			{
				Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			}
			else
			{
				// Reports the process end to the analytics agent before finishing and exiting.
				AnalyticsAgent.onKillProcess(this);
				this.finish();
				System.exit(0);
			}
			// Back presses are consumed here, so the default back handling never runs for them.
			bRet = true;
		}
		else
		{
			bRet = super.onKeyDown(keyCode, event);
		}
		
		return bRet;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}
}
