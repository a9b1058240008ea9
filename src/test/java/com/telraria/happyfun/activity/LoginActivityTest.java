/*
 * Checks logging in through the login screen. checksInOrder sends five bad phone and password
 * pairs in turn and reads the toast after each click. The toasts show the order of the checks:
 * empty phone, phone length, empty password, then password length. It ends with a known mobile and
 * a wrong password.
 */
package com.telraria.happyfun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telraria.happyfun.util.AppUtils;

import com.telraria.happyfun.HostTestSupport;
import com.telraria.happyfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login checks, register/login on the server, refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends HostTestSupport {

	@Test
	public void newMobileRegistersAndIsStored() {
		login("13912345678", "abcdef");
		assertEquals("13912345678", AppUtils.getUserInfo(RuntimeEnvironment.getApplication()).getMobile());
	}

	@Test
	public void checksInOrder() {
		LoginActivity a = open(LoginActivity.class);
		// The second phone has ten digits between spaces, so it is not 11 long whether trimmed or
		// not. The lone space gets the empty-password message, so a blank password counts as
		// empty. The last two pairs fall just outside 6 to 12, with 5 and 13 characters.
		String[][] cases = {{"", "", "请输入手机号"}, {" 1380000000 ", "123456", "手机号长度必须为11位"},
				{"13800000001", " ", "请输入密码"}, {"13800000001", "12345", "密码长度要在6到12位之间"},
				{"13800000001", "1234567890123", "密码长度要在6到12位之间"}};
		for (String[] c : cases) {
			type(a, R.id.et_phone, c[0]);
			type(a, R.id.et_password, c[1]);
			click(a, R.id.btn_login);
			assertEquals(c[2], lastToast());
		}
		// A known mobile with a wrong password is refused: nothing stored, the screen stays.
		type(a, R.id.et_password, "654321");
		click(a, R.id.btn_login);
		// The test waits a second so that the server's answer can arrive before checking that
		// nothing was stored.
		idle(1000);
		assertFalse(a.isFinishing());
		assertFalse(AppUtils.isLoggedIn(a));
	}
}
