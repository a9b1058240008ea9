/*
 * Holds two unrelated sets of code. The static helpers show a blocking network-error dialog and
 * POST a URL, returning the reply body as text. The instance methods read a byte array bit by bit,
 * most significant bit first. Those reads track a byte index and a bit offset inside that byte,
 * and readBits advances both on each call.
 */
package com.telraria.happyfun.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class NetworkHelper {

	/**
	 * bytePos indexes data, and bitPos counts the bits already used in data[bytePos], from 0 to 7.
	 */
	private final byte[] data;
	private int bitPos;
	private int bytePos;

	/**
	 * 显示缺省的网络错误
	 */
	public static void showNetworkError(Activity context) {
		// The dialog cannot be cancelled, so the positive button and its ExitListener are the only
		// way to close it.
		new AlertDialog.Builder(context,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
				.setTitle("网络错误").setCancelable(false)
				.setMessage("当前没有可用网络。").setPositiveButton("确定退出", new ExitListener())
				.show();
	}

	public NetworkHelper(byte[] data) {
		super();
		// The array is kept as given, with no copy, so changes the caller makes to it later are
		// seen by the reads.
		this.data = data;
	}

	public int getBitOffset() {
		return bitPos;
	}

	/**
	 * 判断网络是否连接
	 */
	private static boolean isNetworkConnected(Context context) {
		boolean result = false;

		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Returns true once any network reports CONNECTED; a null manager, a null list or any
			// exception leaves the result false.
			if (cm != null) {
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							result = true;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.getMessage();
		}

		return result;
	}

	public int getBytePos() {
		return bytePos;
	}

	public int readBits(int size) {

		// Size must be 1 to 32 and no more than getRemainingBits(); otherwise the exception
		// message is the size. A 32-bit read can come back negative.
		if (size <= 0 || size > 32 || size > getRemainingBits()) {
			throw new IllegalArgumentException(String.valueOf(size));
		}

		int res = 0;
		int n = 0;

		// Finishes the partly read byte first. Example: with bitPos 3 and size 4, n is 4, shift is
		// 4 and mask is 0x0f<<1 = 0x1e, so res = (byte & 0x1e) >> 1 and bitPos becomes 7.
		if (bitPos > 0) {
			n = 8 - bitPos;
			if (size < n) {
				n = size;
			}
			int shift = (8 - n);
			int mask = (0xff >> shift) << (shift - bitPos);
			res = (data[bytePos] & mask) >> (shift - bitPos);
			size -= n;
			bitPos += n;
			if (bitPos == 8) {
				bitPos = 0;
				++bytePos;
			}
		}
		if (size > 0) {
			while (size >= 8) {
				// Appends whole bytes; & 0xff removes the sign extension of Java's signed byte.
				res = (res << 8) | (data[bytePos++] & 0xff);
				size -= 8;
			}
			if (size > 0) {
				// Takes the top size bits of the next byte. Example: size 3 gives shift 5 and mask
				// 0xe0, and bitPos moves to 3.
				int shift = (8 - size);
				int mask = (0xff >> shift) << shift;
				res = (res << size) | ((data[bytePos] & mask) >> shift);
				bitPos += size;
			}
		}

		return res;
	}

	/**
	 * Returns null if the HttpPost constructor throws, for example on a malformed URI.
	 */
	private static HttpPost buildPost(String url) {
		HttpPost result = null;
		try {
			result = new HttpPost(url);
		} catch (Exception e) {
			e.getMessage();
		}

		return result;
	}

	/**
	 * 获取剩余有效比特位数
	 */
	public int getRemainingBits() {
		// Example: with 4 bytes, bytePos 1 and bitPos 3, (4-1)*8-3 = 21 bits remain.
		return (data.length - bytePos) * 8 - bitPos;
	}

	public static String postForString(String url, Context context) {
		// Returns this fallback text when there is no network, the URL cannot be built, the status
		// is not 200, or the request throws.
		String result = "网络异常";

		if (isNetworkConnected(context) == false) {
			return result;
		}

		HttpPost httppost = buildPost(common.util.ServerSetting.rewrite(url));
		if (httppost == null) {
			return result;
		}

		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse httpResponse = httpclient.execute(httppost);

			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();

				result = EntityUtils.toString(httpEntity);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

}
