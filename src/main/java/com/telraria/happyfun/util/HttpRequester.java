/*
 * Sends POST requests through one HttpUtils client per instance, first passing the URL through
 * ServerSetting.rewrite, and hands the reply to a RequestCallback that reports back through the
 * caller's ResponseCallback.
 */
package com.telraria.happyfun.util;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.telraria.happyfun.model.MsMessage;

public final class HttpRequester {

	public interface ResponseCallback {
        /**
         * 处理成功返回
         */
        public void onSuccess(MsMessage msg);

        /**
         * 处理出错信息
         */
        public void onError(MsMessage msg);
    }
	
	private HttpUtils client = new HttpUtils();
	
	public final void send(final String url, final RequestParams params, final ResponseCallback callback) {
		client.send(HttpMethod.POST, common.util.ServerSetting.rewrite(url), params, new RequestCallback (this, callback));
	}
	
}
