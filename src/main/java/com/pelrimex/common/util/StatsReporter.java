/*
 * Turns a base URL and a parameter map into one GET URL, with each value URL-encoded as UTF-8, and
 * hands it to a StatsThread so the request runs off the caller's thread.
 */
package com.pelrimex.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public final class StatsReporter{
	static{
		new HashMap<String, Long>();
	}
	
	/**
	 * 统计上报方法。这将开启一个新的线程发送请求。
	 * 
	 * @param urlPattern 请求的基础URL，编码后的参数将追加在其后。
	 * @param params 参数的映射。
	 */
	public final static void report(String urlPattern, HashMap<String, String> params) {
		if(params==null || params.isEmpty()){
			return;
		}
		// 拼接参数，同时对参数进行编码
		String query = urlPattern.indexOf("?") > 0 ? "&" : "?";
		Iterator<String> keys = params.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			if(params.get(key)==null){
				continue;
			}
			try {
				query += (key + "=" + URLEncoder.encode(params.get(key), "utf-8") + "&");
			} catch (UnsupportedEncodingException e) {
				query += (key + "=" + URLEncoder.encode(params.get(key)) + "&");
			}
		}
		StatsThread thread = new StatsThread(urlPattern + query);
		thread.start();
	}
}
