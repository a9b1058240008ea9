/*
 * Consumes the string sent to it as the message object. It either reports a network error through
 * NetworkHelper, or takes data.content from the JSON reply and shows it as styled HTML in the
 * activity's contentView.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.AppUtils;
import android.text.Html;

import com.telraria.happyfun.util.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler处理类
 */
final class AboutDetailsHandler extends android.os.Handler{
	private AboutDetailsActivity activity;
	AboutDetailsHandler(AboutDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		try {
			// A payload equal to this fixed string means the request failed; any other payload is
			// trimmed by AppUtils and parsed as JSON.
			if (msg.obj.equals("网络异常")) {
				NetworkHelper.showNetworkError(activity);
			} else {
				JSONObject root = new JSONObject(AppUtils.trimToJson((String) msg.obj));
				JSONObject data = root.getJSONObject("data");
				activity.contentView.setText(Html.fromHtml(data.getString("content")));
			}
		} catch (JSONException e) {
			// Malformed JSON, or a missing data or content key, is only logged, and contentView
			// keeps its previous text.
			e.printStackTrace();
		}
	}
}
