/*
 * Reads one JVM system property on every call, so changing it takes effect from the next rewritten
 * URL on.
 */
package common.util;

/**
 * The one place that points the app at a server: the system property "happyfun.server"
 * (e.g. http://127.0.0.1:8089). When it is set, a request keeps its path and query and goes to
 * that origin instead of the host the code names; when it is unset, the URL is used as written.
 */
public final class ServerSetting {

	public static final String PROPERTY = "happyfun.server";

	private ServerSetting() {
	}

	public static String rewrite(String url) {
		String origin = System.getProperty(PROPERTY);
		if (origin == null || origin.isEmpty() || url == null) {
			return url;
		}
		int scheme = url.indexOf("://");
		// Relative URLs and URLs without a scheme are returned unchanged.
		if (scheme < 0) {
			return url;
		}
		int path = url.indexOf('/', scheme + 3);
		String rest = path < 0 ? "" : url.substring(path);
		return origin.endsWith("/") ? origin.substring(0, origin.length() - 1) + rest : origin + rest;
	}
}
