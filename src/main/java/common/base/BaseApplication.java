/*
 * Creates the shared DbUtils and BitmapUtils on first request. Both getters are synchronized, so
 * two threads asking at once still get a single instance, and later calls return that same one.
 */
package common.base;

import android.app.Application;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;

import common.util.CacheDirs;

/**
 * The app's Application: holds the one database and the one image loader that every screen shares.
 */
public class BaseApplication extends Application {

	private DbUtils dbUtils;
	private BitmapUtils bitmapUtils;

	public synchronized DbUtils getDbUtils() {
		if (dbUtils == null) {
			dbUtils = DbUtils.create(this, "happyfun.db");
		}
		return dbUtils;
	}

	public synchronized BitmapUtils getBitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(this, CacheDirs.imageCacheDir);
		}
		return bitmapUtils;
	}
}
