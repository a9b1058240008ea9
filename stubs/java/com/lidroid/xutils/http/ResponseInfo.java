// Stand-in for xUtils' ResponseInfo (outside library, no registry serves it): the result of a request.
package com.lidroid.xutils.http;

/**
 * Only the result is kept here, while xUtils' ResponseInfo also carries the status code, the
 * headers and more.
 */
public class ResponseInfo<T> {
	/** The response body as text, or the downloaded file. */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
