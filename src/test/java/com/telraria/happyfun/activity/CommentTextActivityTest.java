/*
 * Tests the screen for commenting on an order. It is opened with a UserOrder extra after a real
 * login, and a counter shows the typed length out of 400. A sent comment shows a success toast and
 * closes the screen. An empty comment is refused before any request. Input is capped at 400
 * characters. A server refusal shows a failure toast and keeps the screen open.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.UserOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A comment on a consumed order. */
@RunWith(RobolectricTestRunner.class)
public class CommentTextActivityTest extends HostTestSupport {

	private static CommentTextActivity openFor(String orderId, String goodsId) {
		// The comment is sent for a logged-in user, so login must come first.
		login();
		UserOrder order = new UserOrder();
		order.setOrder_id(orderId);
		order.setGoods_id(goodsId);
		return launch(CommentTextActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				CommentTextActivity.class).putExtra("UserOrder", order)).get();
	}

	private static String counter(CommentTextActivity a) {
		return ((TextView) a.findViewById(R.id.comment_content_num)).getText().toString();
	}

	@Test
	public void sendsCommentAndCloses() {
		CommentTextActivity a = openFor("1004", "4");
		type(a, R.id.comment_content, "很好吃");
		// Three characters give a counter of "(3/400)".
		assertEquals("(3/400)", counter(a));
		click(a, R.id.btn_comment);
		waitFor(a::isFinishing);
		assertEquals("评论成功!", lastToast());
	}

	@Test
	public void emptyLongAndRefused() {
		// Order "9999" is one the server refuses, which the second half of the test relies on.
		CommentTextActivity a = openFor("9999", "4");
		click(a, R.id.btn_comment);
		// The empty check happens before any request, so the toast is already there without
		// waiting.
		assertEquals("评论内容不能为空", lastToast());
		EditText edit = a.findViewById(R.id.comment_content);
		edit.setText("好".repeat(400));
		// The 401st character typed as a keyboard does, at the end.
		edit.setSelection(400);
		edit.onCreateInputConnection(new EditorInfo()).commitText("多", 1);
		// The length cap drops the 401st character, leaving 400.
		assertEquals(400, edit.length());
		assertEquals("(400/400)", counter(a));
		click(a, R.id.btn_comment);
		waitFor(() -> "评论失败!".equals(lastToast()));
		// A refused comment leaves the screen open so the user can try again.
		assertFalse(a.isFinishing());
	}
}
