// Stand-in for xUtils' BitmapUtils under the obfuscated name the code also uses; BitmapUtils does the work.
package com.lidroid.xutils;

import android.content.Context;

public class a_2 extends BitmapUtils {
	public a_2(Context context, String cacheDir) {
		super(context, cacheDir);
	}
}
