/*
 * Stand-in for the shop's server, which cannot be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every path the app calls with the app's envelope
 * {"status":1|0,"message":..,"data":..}, from the seed data and the state kept in ShopState, and
 * serves the placeholder images, the shop's site page and the update file its data names.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ShopServer {

	/** Path of the update package; an UpdateInfo's downloadurl is origin() + UPDATE_PATH. */
	public static final String UPDATE_PATH = "/download/happyfun-update.apk";

	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private final HttpServer http;
	private final ShopState state = new ShopState();

	private ShopServer(HttpServer http) {
		this.http = http;
	}

	/** Starts a server on 127.0.0.1 at the port (0 = a free port) with a fresh copy of the seed. */
	public static ShopServer start(int port) {
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			ShopServer server = new ShopServer(http);
			http.createContext("/", server::handle);
			http.start();
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public String origin() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Takes the port as args[0] (8089 when absent), prints the origin and runs until killed. */
	public static void main(String[] args) throws InterruptedException {
		ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println(server.origin());
		Thread.currentThread().join();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/images/") || path.startsWith("/download/")) {
				serveFile(ex, path);
				return;
			}
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = host != null ? "http://" + host : origin();
			if (path.equals("/site")) {
				send(ex, 200, "text/html; charset=utf-8", state.siteHtml().getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			parseForm(ex.getRequestURI().getRawQuery(), params);
			try (InputStream in = ex.getRequestBody()) {
				parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
			}
			JsonObject envelope = new JsonObject();
			try {
				ShopState.Answer answer = state.answer(path, params, base);
				if (answer == null) {
					send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
					return;
				}
				envelope.addProperty("status", 1);
				envelope.addProperty("message", answer.message);
				envelope.add("data", answer.data);
			} catch (ShopState.Refusal refusal) {
				envelope.addProperty("status", 0);
				envelope.addProperty("message", refusal.getMessage());
				envelope.add("data", JsonNull.INSTANCE);
			}
			byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
			send(ex, 200, "application/json; charset=utf-8", body);
		} finally {
			ex.close();
		}
	}

	private static void serveFile(HttpExchange ex, String path) throws IOException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		String folder = path.startsWith("/images/") ? "/server/images/" : "/server/download/";
		InputStream in = name.isEmpty() ? null : ShopServer.class.getResourceAsStream(folder + name);
		if (in == null) {
			send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		byte[] bytes;
		try (InputStream file = in) {
			bytes = file.readAllBytes();
		}
		if (path.startsWith("/download/")) {
			ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
			send(ex, 200, "application/vnd.android.package-archive", bytes);
		} else {
			send(ex, 200, "image/png", bytes);
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(code, head ? -1 : body.length);
		if (!head) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

	/** Reads an application/x-www-form-urlencoded text (a query or a posted body) into params. */
	private static void parseForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}
}
