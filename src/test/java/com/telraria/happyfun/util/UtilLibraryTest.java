/*
 * Checks three helpers under Robolectric with fixed inputs and exact expected outputs. The first
 * is a bit reader that walks a byte array from the high bit down. The second is a requester that
 * posts to a throwaway local HTTP server and answers through a callback run on the main looper.
 * The third is a parser that turns a JSON array into a list of model objects.
 */
package com.telraria.happyfun.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.model.City;
import com.telraria.happyfun.model.MsMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilLibraryTest {

	@Test
	public void bitReaderReadsMostSignificantFirstWithinBounds() {
		// 0xB4 is 1011 0100, so 3 bits give 101 = 5 and the next 5 give 10100 = 20, which ends
		// byte 0. From 0x0F = 0000 1111, 2 bits give 0 and 4 give 0011 = 3. The 6 after that take
		// the last 11 of 0x0F and the first 1111 of the next byte, giving 0x3F. That uses 20 of
		// the 48 bits, leaving 28, all ones.
		NetworkHelper reader = new NetworkHelper(new byte[] { (byte) 0xB4, 0x0F, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF });
		assertEquals(5, reader.readBits(3));
		assertEquals(20, reader.readBits(5));
		assertEquals(1, reader.getBytePos());
		assertEquals(0, reader.readBits(2));
		assertEquals(0x3, reader.readBits(4));
		assertEquals(0x3F, reader.readBits(6));
		assertEquals(28, reader.getRemainingBits());
		assertEquals(0x0FFFFFFF, reader.readBits(28));
		assertEquals(0, reader.getRemainingBits());
		// Thirty-two one bits fill the int including its sign bit, so the result is -1, and 32 is
		// an allowed width.
		assertEquals(-1, new NetworkHelper(new byte[] { -1, -1, -1, -1 }).readBits(32));
		reader = new NetworkHelper(new byte[] { 0x12, 0x34 });
		// The first 12 bits of 0x12 0x34 are 0x123, which leaves the low nibble 4 in the last 4
		// bits.
		assertEquals(0x123, reader.readBits(12));
		// 0 and 33 fall outside the widths 1 to 32, and 5 asks for more than the 4 bits left. Each
		// must throw without moving the position, which the remaining count and the final read of
		// 4 confirm.
		for (int bad : new int[] { 0, 33, 5 }) {
			try {
				reader.readBits(bad);
				fail(String.valueOf(bad));
			} catch (IllegalArgumentException expected) {
				assertEquals(4, reader.getRemainingBits());
			}
		}
		assertEquals(4, reader.readBits(4));
	}

	@Test
	public void requesterPostsAndDispatchesOnTheStatus() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// /ok answers status 1 with an object under data. Every other path answers status 0,
			// and /boom also sets HTTP 500.
			String body = path.equals("/ok") ? "{\"status\":1,\"message\":\"好\",\"data\":{\"n\":2}}"
					: "{\"status\":0,\"message\":\"refused\",\"data\":\"\"}";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(path.equals("/boom") ? 500 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			List<String> seen = new ArrayList<String>();
			HttpRequester.ResponseCallback callback = new HttpRequester.ResponseCallback() {
				@Override
				public void onSuccess(MsMessage msg) {
					seen.add("ok " + msg.getMessage() + " " + ((JSONObject) msg.getData()).optInt("n"));
				}

				@Override
				public void onError(MsMessage msg) {
					seen.add("error " + msg.getMessage());
				}
			};
			HttpRequester requester = new HttpRequester();
			for (String path : new String[] { "/ok", "/no", "/boom" }) {
				int before = seen.size();
				requester.send(base + path, new RequestParams("UTF-8"), callback);
				// The callback is expected on the main looper, which runs posted work only when
				// idled. Each request therefore gets up to 200 rounds of 25 ms, about 5 s, for one
				// more entry to appear.
				for (int i = 0; i < 200 && seen.size() == before; i++) {
					Thread.sleep(25);
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
			// The HTTP 500 case must report the requester's own fixed message rather than the
			// body's, and the non-ASCII message must survive UTF-8 decoding.
			assertEquals(Arrays.asList("ok 好 2", "error refused", "error 请稍后再试"), seen);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void jsonListParsesEveryElementAndRejectsANonArray() {
		List<City> cities = JsonUtil.parseList("[{\"city_code\":\"010\"},{\"city_code\":\"021\"}]", City.class);
		assertEquals(2, cities.size());
		assertEquals("021", cities.get(1).getCity_code());
		// An empty array gives an empty list, and a lone object in place of an array must throw
		// IllegalStateException.
		assertTrue(JsonUtil.parseList("[]", City.class).isEmpty());
		try {
			JsonUtil.parseList("{\"city_code\":\"010\"}", City.class);
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
