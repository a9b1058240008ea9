package com.telraria.happyfun.util;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.telraria.happyfun.model.MsMessage;

import org.json.JSONException;
import org.json.JSONObject;

final class RequestCallback extends RequestCallBack<String> {

	private final HttpRequester.ResponseCallback callback;
	
	/**
	 * requester is not kept; only callback is stored.
	 */
	RequestCallback(HttpRequester requester, HttpRequester.ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onFailure() {
		MsMessage msg = new MsMessage();
        msg.setStatus(false);
        msg.setMessage("请稍后再试");
        this.callback.onError(msg);
		return;
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// If the body is not a JSON object or lacks status, message or data, the stack trace
			// is printed and the request fails as onFailure() reports it.
			JSONObject j = new JSONObject(responseInfo.result);
			MsMessage msg = new MsMessage();
			int status = j.getInt("status");
			msg.setMessage(j.getString("message"));
            msg.setData(j.get("data"));
            msg.setStatus(true);
            // Status 0 goes to onError and any other value goes to onSuccess; msg status is true
            // in both cases.
            if (status == 0) {
                this.callback.onError(msg);
            } else {
                this.callback.onSuccess(msg);
            }
		} catch (JSONException e) {
			e.printStackTrace();
			onFailure();
		}
	}

}
