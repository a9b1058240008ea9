/*
 * Sends one GET request to its URL on its own thread, with a 5 s connect timeout and a 15 s read
 * timeout. On HTTP 200 it reads the body to the end and closes the stream and connection; any
 * exception is swallowed.
 */
package com.pelrimex.common.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class StatsThread extends Thread{
	private String url;
	
	StatsThread(String url){
		this.url = url;
	}
	
	@Override
	public final void run(){
		this.setName("请求统计数据线程");
		try{
			HttpURLConnection.setFollowRedirects(true);
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection)u.openConnection();
			conn.setReadTimeout(1000 * 15);
			conn.setConnectTimeout(1000 * 5);
			conn.setRequestMethod("GET");
			if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
				InputStream in = conn.getInputStream();// 取得输入流并将其读完
				byte[] buffer = new byte[1024];
				while((in.read(buffer))!=-1){
					
				}
				in.close();
				conn.disconnect();// 断开连接
			}
		}catch(Exception e){
			
		}
	}
}
