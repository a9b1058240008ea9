/*
 * Checks the opinion and evaluate screens, which share the same text field and counter ids.
 * checkCounterAndCut runs against either screen. The opinion test first sends empty text and gets
 * a refusal, then sends a short text and waits for the screen to finish with a thank-you toast.
 * The evaluate test checks that the back button closes the screen.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest extends HostTestSupport {

	/** Types at the end of the text as a user does; the counter follows and text past 400 is cut. */
	private static void checkCounterAndCut(Activity screen) {
		EditText edit = screen.findViewById(R.id.evaluate_content);
		TextView count = screen.findViewById(R.id.evaluate_content_num);
		// Worked numbers: 399 characters plus two appended make 401, so one character is dropped
		// and the counter reads (400/400).
		edit.setText("好".repeat(399));
		// The caret is put at the end, where a typing user's text would go.
		edit.setSelection(399);
		edit.getText().append("意见");
		assertEquals("好".repeat(399) + "意", edit.getText().toString());
		assertEquals("(400/400)", count.getText().toString());
	}

	@Test
	public void opinionIsCheckedSentAndCloses() {
		// A user is stored first, since the opinion row reaches this screen only after login.
		login();
		OpinionActivity opinion = open(OpinionActivity.class);
		// Empty content is refused with a toast, before anything is sent.
		click(opinion, R.id.btn_opinion);
		assertEquals("意见内容不能为空", lastToast());
		checkCounterAndCut(opinion);
		type(opinion, R.id.evaluate_content, "送餐很快");
		click(opinion, R.id.btn_opinion);
		// Sending goes to the server, so the test waits until the screen finishes.
		waitFor(opinion::isFinishing);
		assertEquals("提交成功,感谢您的反馈", lastToast());
	}

	@Test
	public void evaluateCountsCutsAndBackCloses() {
		EvaluateActivity evaluate = open(EvaluateActivity.class);
		checkCounterAndCut(evaluate);
		assertFalse(evaluate.isFinishing());
		click(evaluate, R.id.topbar_back);
		assertTrue(evaluate.isFinishing());
	}
}
