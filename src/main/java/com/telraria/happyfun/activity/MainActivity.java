/*
 * Hosts three tabs, tagged 1 to 3 for the home list, orders and user center, and switches them
 * from a radio group. The order tab needs a logged-in user; otherwise the radio returns to the
 * current tab and the login screen opens. A Group extra of 1 selects the order tab at start,
 * through the same login check. Two back presses within two seconds end the process.
 */
package com.telraria.happyfun.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import com.telraria.happyfun.util.AppUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;

/**
 * 主页面
 *
 */
public class MainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	private TabHost tabHost;
	private RadioGroup radioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		tabHost = this.getTabHost();
		tabHost.addTab(tabHost
				.newTabSpec("1")
				.setIndicator("1")
				.setContent(
						new Intent(MainActivity.this, HomeActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec("2")
				.setIndicator("2")
				.setContent(
						new Intent(MainActivity.this, OrderActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec("3")
				.setIndicator("3")
				.setContent(
						new Intent(MainActivity.this, MenuActivity.class)));

		radioGroup = (RadioGroup) findViewById(R.id.main_radio);

		// The listener is set before the first check below, so the initial selection also switches
		// tabs and goes through the login check.
		radioGroup.setOnCheckedChangeListener(this);

		if (getIntent().getStringExtra("Group") != null&& getIntent().getStringExtra("Group").equals("1")) {
			radioGroup.check(R.id.mainTabs_radio_msg);
		} else {
			radioGroup.check(R.id.mainTabs_radio_home);
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 当选择tab
		if (checkedId == R.id.mainTabs_radio_home) {
			tabHost.setCurrentTabByTag("1");
		} else if (checkedId == R.id.mainTabs_radio_msg) {

			if (AppUtils.isLoggedIn(MainActivity.this)) {
				tabHost.setCurrentTabByTag("2");
			} else {
				// 未登录时恢复之前选中的tab，再进入登录页
				if (tabHost.getCurrentTabTag().equals("1")) {
					// Re-checking the earlier radio fires this method again with that id, which
					// selects the same tab as before.
					radioGroup.check(R.id.mainTabs_radio_home);
				} else if (tabHost.getCurrentTabTag().equals("3")) {
					radioGroup.check(R.id.mainTabs_radio_myself);
				}
				Intent intent = new Intent(MainActivity.this,
						LoginActivity.class);
				startActivity(intent);
			}

		} else if (checkedId == R.id.mainTabs_radio_myself) {
			tabHost.setCurrentTabByTag("3");
		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {

			// lastBackTime starts at 0, so the first press always shows the toast. A second press,
			// say 1500 ms later, falls below 2000 and exits.
			if ((System.currentTimeMillis() - lastBackTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			} else {
				StatAgent.onKillProcess(this);
				finish();
				System.exit(0);
			}
			// Returning true consumes the back key, so the first press does not close the
			// activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private long lastBackTime = 0;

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
