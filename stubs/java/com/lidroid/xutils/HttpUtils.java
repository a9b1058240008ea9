// Stand-in for xUtils' HttpUtils (outside library, no registry serves it): a form POST and a file
// download over HttpURLConnection on a background thread, answers delivered on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpUtils {
	/** Factory for https connections, kept from configSSLSocketFactory; null uses the default. */
	private javax.net.ssl.SSLSocketFactory sslFactory;

	/** Posts params as a urlencoded form in their charset; the body reaches callback.onSuccess. */
	public void send(final HttpMethod method, final String url, final RequestParams params, final RequestCallBack<String> callback) {
		// send returns nothing in this stub and never calls onStart. In xUtils, send returns an
		// HttpHandler that can cancel the request and calls onStart before the request goes out.
		// download here likewise returns no handler.
		background(() -> {
			try {
				HttpURLConnection conn = open(url);
				conn.setRequestMethod(method.name());
				// The params always go in a form body here, whatever the method, unlike xUtils,
				// which sends no body with a GET.
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + params.getCharset());
				byte[] body = params.toFormBody();
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body);
				}
				if (conn.getResponseCode() >= 300) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				try (InputStream in = conn.getInputStream()) {
					copy(in, text, null, 0);
				}
				ResponseInfo<String> info = new ResponseInfo<String>(text.toString(params.getCharset()));
				main(() -> callback.onSuccess(info));
			} catch (IOException | RuntimeException e) {
				main(callback::onFailure);
			}
		});
	}

	/** Downloads url into the file target: onStart() at start, onLoading(total, current, false) as it goes. */
	public void download(final String url, final String target, final RequestCallBack<File> callback) {
		main(callback::onStart);
		background(() -> {
			try {
				HttpURLConnection conn = open(url);
				if (conn.getResponseCode() >= 300) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
				File file = new File(target);
				if (file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}
				try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					copy(in, out, callback, conn.getContentLengthLong());
				}
				ResponseInfo<File> info = new ResponseInfo<File>(file);
				main(() -> callback.onSuccess(info));
			} catch (IOException | RuntimeException e) {
				main(callback::onFailure);
			}
		});
	}

	/** Keeps the factory for later https connections. */
	public void configSSLSocketFactory(final SSLSocketFactory factory) {
		sslFactory = new javax.net.ssl.SSLSocketFactory() {
			@Override
			public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
				return factory.createSocket(socket, host, port, autoClose);
			}

			@Override
			public Socket createSocket(String host, int port) throws IOException {
				return createSocket(new Socket(host, port), host, port, true);
			}

			@Override
			public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
				return createSocket(new Socket(host, port, local, localPort), host, port, true);
			}

			@Override
			public Socket createSocket(InetAddress host, int port) throws IOException {
				return createSocket(new Socket(host, port), host.getHostName(), port, true);
			}

			@Override
			public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
				return createSocket(new Socket(host, port, local, localPort), host.getHostName(), port, true);
			}

			@Override
			public String[] getDefaultCipherSuites() {
				return new String[0];
			}

			@Override
			public String[] getSupportedCipherSuites() {
				return new String[0];
			}
		};
	}

	private HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		if (sslFactory != null && conn instanceof HttpsURLConnection) {
			((HttpsURLConnection) conn).setSSLSocketFactory(sslFactory);
		}
		return conn;
	}

	/** Copies in to out; with a callback, reports progress each time the whole percent changes. */
	private static void copy(InputStream in, OutputStream out, final RequestCallBack<?> callback, final long total) throws IOException {
		byte[] buffer = new byte[8192];
		long current = 0;
		long reported = -1;
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
			current += n;
			long percent = total > 0 ? current * 100 / total : current;
			if (callback != null && percent != reported) {
				reported = percent;
				final long done = current;
				main(() -> callback.onLoading(total, done, false));
			}
		}
	}

	private static void background(Runnable task) {
		Thread thread = new Thread(task, "HttpUtils");
		thread.setDaemon(true);
		thread.start();
	}

	private static void main(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
