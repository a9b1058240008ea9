// Stand-in for xUtils' HttpRequest (outside library, no registry serves it): only the method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	/**
	 * This stub has only POST, while xUtils' HttpMethod also lists GET, PUT, DELETE and others.
	 */
	public enum HttpMethod {
		POST
	}
}
