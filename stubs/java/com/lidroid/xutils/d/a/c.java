// Stand-in for xUtils' RequestCallBack under the obfuscated name the code also uses, where
// success arrives as a(e); RequestCallBack does the work.
package com.lidroid.xutils.d.a;

import com.lidroid.xutils.d.e;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class c<T> extends RequestCallBack<T> {
	public abstract void a(e<T> responseInfo);

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		a(new e<T>(responseInfo.result));
	}
}
