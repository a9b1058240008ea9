// Stand-in for xUtils' RequestParams (outside library, no registry serves it): form fields and
// the charset they are sent in.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private final String charset;
	private final List<String[]> fields = new ArrayList<String[]>();

	public RequestParams(String charset) {
		this.charset = charset;
	}

	/** Adds a form field; a name may be added more than once. */
	public void addBodyParameter(String name, String value) {
		fields.add(new String[] { name, value });
	}

	public String getCharset() {
		return charset;
	}

	/** The fields as an application/x-www-form-urlencoded body in the charset. */
	public byte[] toFormBody() throws UnsupportedEncodingException {
		StringBuilder body = new StringBuilder();
		for (String[] field : fields) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(field[0], charset)).append('=')
					.append(field[1] == null ? "" : URLEncoder.encode(field[1], charset));
		}
		return body.toString().getBytes(charset);
	}
}
