// Stand-in for xUtils' RequestCallBack (outside library, no registry serves it): what HttpUtils
// calls on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.http.ResponseInfo;

/**
 * onFailure takes no arguments in this stub, while in xUtils it receives the HttpException and a
 * message.
 */
public abstract class RequestCallBack<T> {
	/** Called when a download starts. */
	public void onStart() {
	}

	/** Called as a download goes, with the bytes expected and the bytes done so far. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	/** Called when the request fails. */
	public abstract void onFailure();
}
