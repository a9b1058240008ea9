/*
 * Base class for the app's Robolectric tests. Before each test it starts ShopServer on a free port
 * and publishes the server's origin in the "happyfun.server" system property; after the test it
 * stops the server and clears the property. The static helpers open activities, type into and
 * click views, and read the latest toast and the next started intent. waitFor and idle alternate
 * short real sleeps with advancing the main looper's clock, so background HTTP threads can finish
 * and their callbacks can then run. login drives the real login screen and blocks until that
 * screen finishes.
 */
package com.telraria.happyfun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telraria.happyfun.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * Runs each test against a fresh stand-in server on a free port, with the app pointed at it, and
 * drives the main looper while real HTTP answers arrive.
 */
public abstract class HostTestSupport {

	/**
	 * Default credentials that login() types into the login screen.
	 */
	public static final String DEMO_MOBILE = "13800000001";
	public static final String DEMO_PASSWORD = "123456";

	protected ShopServer server;

	@Before
	public void startServer() {
		// Port 0 picks a free port, so each test gets its own server.
		server = ShopServer.start(0);
		// The app reads the server address from this property. A test may point it elsewhere for a
		// while and then restore it from origin().
		System.setProperty("happyfun.server", server.origin());
	}

	@After
	public void stopServer() {
		server.stop();
		// Cleared so that a later test never sees the origin of a stopped server.
		System.clearProperty("happyfun.server");
	}

	/**
	 * Advances the main looper in 100 ms steps until the condition holds; fails after 20 s of real
	 * time, which real HTTP answers on a slow machine need.
	 */
	public static void waitFor(BooleanSupplier condition) {
		// 20 s expressed in nanoseconds. nanoTime is used because it measures elapsed time
		// independently of the wall clock.
		long deadline = System.nanoTime() + 20_000_000_000L;
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > deadline) {
				throw new AssertionError("condition not met in time");
			}
			idle(100);
		}
	}

	/** Lets the given time pass on the main looper, with real time for background work. */
	public static void idle(long millis) {
		try {
			// Real sleep is capped at 30 ms, while the looper advances the full time. For example,
			// idle(500) sleeps 30 ms but moves the main looper 500 ms ahead, so delayed posts and
			// timeouts fire quickly.
			Thread.sleep(Math.min(millis, 30));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start and resume, and makes it visible.
		return Robolectric.buildActivity(type, intent).setup();
	}

	public static <T extends Activity> T open(Class<T> type) {
		return launch(type, new Intent(RuntimeEnvironment.getApplication(), type)).get();
	}

	/** The next activity the app asked to start, or null. */
	public static Intent nextStarted() {
		// Each call takes the intent out of the application's queue, so a second call returns the
		// following one, or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}

	/** Logs in through the app's own login screen, as a user does (the demo user by default). */
	public static void login(String mobile, String password) {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.et_phone, mobile);
		type(login, R.id.et_password, password);
		click(login, R.id.btn_login);
		// A finishing login screen is the only sign of success. A refused login leaves it open,
		// and waitFor fails after 20 s.
		waitFor(login::isFinishing);
	}

	public static void login() {
		login(DEMO_MOBILE, DEMO_PASSWORD);
	}
}
