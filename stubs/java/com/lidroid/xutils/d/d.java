// Stand-in for xUtils' RequestParams under the obfuscated name the code also uses; RequestParams does the work.
package com.lidroid.xutils.d;

import com.lidroid.xutils.http.RequestParams;

public class d extends RequestParams {
	public d(String charset) {
		super(charset);
	}
}
