// Stand-in for xUtils' ResponseInfo under the obfuscated name the code also uses; ResponseInfo does the work.
package com.lidroid.xutils.d;

import com.lidroid.xutils.http.ResponseInfo;

public class e<T> extends ResponseInfo<T> {
	public e(T result) {
		super(result);
	}
}
