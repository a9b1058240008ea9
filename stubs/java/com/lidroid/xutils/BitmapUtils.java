// Stand-in for xUtils' BitmapUtils (outside library, no registry serves it): fetches an image URL
// off the main thread, keeps its bytes in the cache folder and sets it on an ImageView.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, task -> {
		Thread thread = new Thread(task, "BitmapUtils");
		thread.setDaemon(true);
		return thread;
	});

	private final File cacheDir;
	private int loadingImage;
	private int failureImage;
	/** The URL last asked for each view, so a late answer for an older URL is dropped. */
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	public BitmapUtils(Context context, String cacheDir) {
		this.cacheDir = new File(cacheDir);
	}

	/** The image shown while loading. */
	public void configDefaultLoadingImage(int resId) {
		loadingImage = resId;
	}

	/** The image shown when loading fails. */
	public void configDefaultLoadFailedImage(int resId) {
		failureImage = resId;
	}

	/** Loads url into view: the loading image now, the Bitmap (or failure image) when ready. */
	public void display(final ImageView view, final String url) {
		wanted.put(view, url);
		if (loadingImage != 0) {
			view.setImageResource(loadingImage);
		}
		LOADER.execute(() -> {
			final Bitmap bitmap = load(url);
			new Handler(Looper.getMainLooper()).post(() -> {
				if (!Objects.equals(url, wanted.get(view))) {
					return;
				}
				if (bitmap != null) {
					view.setImageBitmap(bitmap);
				} else if (failureImage != 0) {
					view.setImageResource(failureImage);
				}
			});
		});
	}

	/** The image from the cache folder, else fetched and cached; null when it cannot be had. */
	private Bitmap load(String url) {
		File cached = new File(cacheDir, Integer.toHexString(url.hashCode()));
		try {
			boolean fetch = !cached.isFile();
			byte[] bytes;
			if (fetch) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(15000);
				if (conn.getResponseCode() >= 300) {
					return null;
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try (InputStream in = conn.getInputStream()) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
				}
				bytes = out.toByteArray();
			} else {
				bytes = Files.readAllBytes(cached.toPath());
			}
			// Decodes the bytes at full size and keeps no decoded copy in memory in this stub,
			// unlike xUtils, whose BitmapUtils keeps a memory cache and scales images down to the
			// view.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap != null && fetch && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
				try (OutputStream file = new FileOutputStream(cached)) {
					file.write(bytes);
				} catch (IOException e) {
					// An unwritable cache folder only means the image is fetched again next time.
				}
			}
			return bitmap;
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}
}
