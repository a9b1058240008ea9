// Stand-in for xUtils' DbException under the obfuscated name the code also uses; DbUtils throws
// this one, so both catch forms in the code catch it.
package com.lidroid.xutils.c;

import com.lidroid.xutils.exception.DbException;

public class b extends DbException {
	public b(Throwable cause) {
		super(cause);
	}
}
