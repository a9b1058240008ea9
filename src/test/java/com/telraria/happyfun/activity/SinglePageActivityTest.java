/*
 * Opens SinglePageActivity once for each type from 16 to 19. The title is checked at once, and the
 * test waits for the content that arrives from the server. With the server stopped, the screen
 * shows a retry message.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SinglePageActivityTest extends HostTestSupport {

	private static SinglePageActivity page(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePageActivity.class);
		// The page type travels in the extra named "MoreActivity", the same key MoreActivity sets.
		return launch(SinglePageActivity.class, intent.putExtra("MoreActivity", type)).get();
	}

	private static String text(SinglePageActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void eachTypeShowsItsTitleAndContent() {
		String[][] pages = {{"关于我们", "乐享校园小厨"}, {"帮助", "填写寝室地址"}, {"服务协议", "服务协议。"}, {"意见", "020-12345678"}};
		// Each type picks its row as pages[type - 16]; for example, 18 gives the service agreement
		// row.
		for (int type = 16; type <= 19; type++) {
			SinglePageActivity page = page(type);
			String[] expected = pages[type - 16];
			assertEquals(expected[0], text(page, R.id.topbar_title));
			// The content comes from the server, so the test waits for it; the title is set
			// without a request.
			waitFor(() -> text(page, R.id.tv_content).contains(expected[1]));
		}
	}

	@Test
	public void failureShowsTheMessage() {
		// With the server stopped, the content request fails.
		server.stop();
		page(16);
		waitFor(() -> "请稍后再试".equals(lastToast()));
	}
}
