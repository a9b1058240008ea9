/*
 * Both hooks are empty by default and run after super.onCreate, so views found in initView already
 * exist when initListener wires them.
 */
package common.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the screens that hold framework fragments: onCreate runs initView, then initListener.
 */
public class BaseFragmentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initListener();
	}

	public void initView() {
	}

	public void initListener() {
	}
}
