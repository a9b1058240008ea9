/*
 * Tests three utilities that take their context from DeviceInfo.currentActivity: ScreenAdapter's
 * size scaling, Preferences' long storage, and StatsReporter's HTTP GET requests. freshActivity
 * clears the static singletons of ScreenAdapter and Preferences before installing a new activity.
 * As a result, each test rebuilds them from its own activity rather than from one left by an
 * earlier test. The stats test runs a local JDK HttpServer on a free port and reads the raw query
 * strings it receives from a queue.
 */
package com.pelrimex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.pelrimex.common.net.DeviceInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PelrimexUtilTest {

	/**
	 * The singletons hold a window manager and a preferences store. Nulling them forces them to be
	 * created again from the activity set below.
	 */
	private static Activity freshActivity() {
		ReflectionHelpers.setStaticField(ScreenAdapter.class, "instance", null);
		ReflectionHelpers.setStaticField(ScreenAdapter.class, "windowManager", null);
		ReflectionHelpers.setStaticField(Preferences.class, "spf", null);
		DeviceInfo.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		return DeviceInfo.currentActivity;
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void screenAdapterScalesAgainst480x800AndFallsBackToTheInput() {
		freshActivity();
		ScreenAdapter adapter = ScreenAdapter.getDefault();
		// The xhdpi qualifier has a density of 2, so 360dp is 720 px.
		assertEquals(720, adapter.getWidth());
		// The width factor is the screen width over 480, so 720 / 480 = 1.5, and it is stored in
		// DeviceInfo.screenWidth.
		assertEquals(1.5f, DeviceInfo.screenWidth, 1e-4f);
		// 101 × 1.5 = 151.5, and the fraction is dropped to give 151.
		assertEquals(151, adapter.scaleWidth(101));
		// Height uses 800 as its base: 640dp × 2 = 1280 px, 1280 / 800 = 1.6, and 10 × 1.6 = 16.
		assertEquals(16, adapter.scaleHeight(10));
		// Fonts do not use the plain width factor: at this screen 22 becomes 24.4.
		assertEquals(24.4f, ScreenAdapter.scaleFont(22F).floatValue(), 1e-4f);
		// a non-positive product keeps the input
		assertEquals(-7, adapter.scaleWidth(-7));
		// unknown factors leave every value as given
		DeviceInfo.screenWidth = -1;
		// A negative factor counts as unknown, so the input is returned as given.
		assertEquals(101, adapter.scaleWidth(101));
		assertEquals(10, adapter.scaleHeight(10));
		assertEquals(22f, ScreenAdapter.scaleFont(22F).floatValue(), 0f);
	}

	@Test
	public void preferencesKeepLongsInTheLibraryStore() {
		Activity activity = freshActivity();
		// A key that was never written returns the caller's default.
		assertEquals(7L, Preferences.getLong2("missing", 7L));
		// 1L << 40 is outside the int range, so reading it back shows that the full long value is
		// kept.
		Preferences.putLong2("big", 1L << 40);
		assertEquals(1L << 40, Preferences.getLong2("big", 0L));
		// Reads the value directly from the "PelrimexCommonPreferences" file to show where
		// Preferences stores it.
		assertEquals(1L << 40, activity.getSharedPreferences("PelrimexCommonPreferences", Context.MODE_PRIVATE).getLong("big", 0L));
	}

	@Test
	public void statsReporterGetsTheBaseUrlWithEncodedParameters() throws Exception {
		LinkedBlockingQueue<String> queries = new LinkedBlockingQueue<String>();
		// Port 0 lets the system pick a free port; the real port is read back for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/stat", exchange -> {
			// The handler runs on a server thread, so the method and raw query go through a
			// thread-safe queue to the test.
			queries.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery());
			// A length of -1 sends the 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/stat";
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("name", "中 文&");
			params.put("skipped", null);
			// The base URL already has a query, so the parameters are appended after it with "&".
			StatsReporter.report(base + "?app=1", params);
			// The null-valued "skipped" entry is left out. The value is form-encoded as UTF-8:
			// space becomes "+", "&" becomes "%26", and each Chinese character becomes three
			// bytes. Every pair ends with "&".
			assertEquals("GET app=1&name=%E4%B8%AD+%E6%96%87%26&", queries.poll(5, TimeUnit.SECONDS));
			params.remove("name");
			params.put("id", "7");
			StatsReporter.report(base, params);
			// A base URL without a query gets one started for the parameters, and the trailing "&"
			// is still there.
			assertEquals("GET id=7&", queries.poll(5, TimeUnit.SECONDS));
			StatsReporter.report(base, new HashMap<String, String>());
			// An empty map sends no request at all, so the poll times out and returns null.
			assertNull(queries.poll(500, TimeUnit.MILLISECONDS));
		} finally {
			// A delay of 0 stops the server at once, freeing its port even if an assertion failed.
			server.stop(0);
		}
	}
}
