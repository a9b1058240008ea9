package common.base;

import android.app.Application;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.a_2;

import common.util.CacheDirs;

/**
 * The app's Application: holds the one database and the one image loader that every screen shares.
 */
public class BaseApplication extends Application {

	private DbUtils dbUtils;
	private a_2 bitmapUtils;

	public synchronized DbUtils getDbUtils() {
		if (dbUtils == null) {
			dbUtils = DbUtils.create(this, "happyfun.db");
		}
		return dbUtils;
	}

	public synchronized a_2 getBitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = new a_2(this, CacheDirs.imageCacheDir);
		}
		return bitmapUtils;
	}
}
