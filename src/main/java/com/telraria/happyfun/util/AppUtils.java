/*
 * The stored user and shop both come from the application's DbUtils through findFirst. Each read
 * goes to the database, and a DbException is printed and treated as absent. Reflection calls
 * search the class and then its superclasses for the first declared method that fits, by exact
 * parameter types when types are given, otherwise by argument count and instances. The other
 * helpers are stateless wrappers over Android, zxing and JDK calls.
 */
package com.telraria.happyfun.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lidroid.xutils.exception.DbException;
import com.telraria.happyfun.bean.ShopInfo;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.model.User;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.base.BaseApplication;

/**
 * The app's static helpers (app code, not the support library): the stored user and shop,
 * device facts, text formatting, QR codes, reflection calls and activity starts.
 */
public final class AppUtils {

	private AppUtils() {
	}

	/**
	 * True when any of the objects is null.
	 */
	public static boolean isAnyNull(Object[] objects) {
		// An empty array gives false; a null array throws NullPointerException here.
		for (Object object : objects) {
			if (object == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Calls the named method on target by reflection. Without types the method is matched by
	 * name and by the given arguments.
	 */
	public static Object invokeMethod(Object target, String methodName, Object[] args, Class<?>[] types)
			throws Exception {
		// target must not be null. The search starts at its runtime class, so overrides in
		// subclasses are found first.
		return invoke(target.getClass(), target, methodName, args, types);
	}

	/**
	 * Calls the named static method of the named class by reflection.
	 */
	public static Object invokeStaticMethod(String className, String methodName, Object[] args, Class<?>[] types)
			throws Exception {
		// An unknown class name throws ClassNotFoundException. The target is null, so only static
		// methods can be invoked this way.
		return invoke(Class.forName(className), null, methodName, args, types);
	}

	private static Object invoke(Class<?> cls, Object target, String methodName, Object[] args,
			Class<?>[] types) throws Exception {
		// Null arguments are treated as a call with no arguments.
		if (args == null) {
			args = new Object[0];
		}
		// getDeclaredMethods includes private methods but returns them in no particular order, so
		// when two overloads both fit, which one runs is not fixed.
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				if (method.getName().equals(methodName) && matches(method.getParameterTypes(), args, types)) {
					// Lets private and protected methods be called.
					method.setAccessible(true);
					// An exception thrown by the called method arrives wrapped in
					// InvocationTargetException.
					return method.invoke(target, args);
				}
			}
		}
		// The message names only the class where the search started, even though superclasses were
		// searched too.
		throw new NoSuchMethodException(cls.getName() + "." + methodName);
	}

	private static boolean matches(Class<?>[] params, Object[] args, Class<?>[] types) {
		if (types != null) {
			// Exact equality: types {int.class} do not match a parameter declared as Integer.
			return Arrays.equals(params, types);
		}
		if (params.length != args.length) {
			return false;
		}
		for (int i = 0; i < params.length; i++) {
			// isInstance is always false for primitive classes, so primitive parameters accept any
			// argument here. With param int and arg Integer 5 the method matches. invoke itself
			// rejects a null or a value that cannot be unboxed, such as a String for int.
			if (args[i] != null && !params[i].isInstance(args[i]) && !params[i].isPrimitive()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts next and, when finish is set, closes the current activity; two animation ids are
	 * applied as the enter and exit transition.
	 */
	public static void startActivity(Activity activity, Class<?> next, boolean finish, int[] animations) {
		activity.startActivity(new Intent(activity, next));
		// The transition is overridden only with exactly two ids; null or any other length keeps
		// the default.
		if (animations != null && animations.length == 2) {
			activity.overridePendingTransition(animations[0], animations[1]);
		}
		if (finish) {
			// Finishes after starting the next activity and setting the transition.
			activity.finish();
		}
	}

	/**
	 * True when a network is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No ConnectivityManager or no active network both give false.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True when a user is stored, that is, logged in.
	 */
	public static boolean isLoggedIn(Context context) {
		// Every call queries the database.
		return getUserInfo(context) != null;
	}

	/**
	 * The stored user, or null when nobody is logged in.
	 */
	public static UserInfo getUserInfo(Context context) {
		try {
			// Assumes the application context is a BaseApplication. Any other class throws
			// ClassCastException, which this catch does not handle.
			return ((BaseApplication) context.getApplicationContext()).getDbUtils().findFirst(UserInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The stored shop info, or null before the splash screen has stored one.
	 */
	public static ShopInfo getShopInfo(Context context) {
		try {
			// Same lookup as getUserInfo, with the same BaseApplication assumption.
			return ((BaseApplication) context.getApplicationContext()).getDbUtils().findFirst(ShopInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The logged-in user built from the stored UserInfo, or null when nobody is logged in.
	 */
	public static User getUser(Context context) {
		UserInfo userInfo = getUserInfo(context);
		if (userInfo == null) {
			return null;
		}
		// A new copy on every call; its fields are not linked to the stored row.
		User user = new User();
		user.setId(userInfo.getUser_id());
		user.setMobile(userInfo.getMobile());
		user.setTel(userInfo.getMobile());
		user.setBalance(userInfo.getBalance());
		user.setScore_total(userInfo.getScore_total());
		return user;
	}

	/**
	 * The app's version name, "" when unknown.
	 */
	public static String getVersionName(Context context) {
		try {
			// Reads this app's own package, which is installed, so the catch covers only the
			// declared exception.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * The app's version code, 0 when unknown.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * The screen width in pixels.
	 */
	public static int getScreenWidth(Context context) {
		// Reflects the current orientation, so width and height swap on rotation.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The screen height in pixels.
	 */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * The child of view with that id.
	 */
	public static View findViewById(View view, int id) {
		return view.findViewById(id);
	}

	/**
	 * The goods' image URLs: the server sends them in one text, separated by commas.
	 */
	public static List<String> splitImages(String images) {
		// Never returns null. For "a.jpg, ,b.jpg" the result is [a.jpg, b.jpg], because blank
		// pieces are dropped and each entry is trimmed.
		List<String> list = new ArrayList<String>();
		if (images == null) {
			return list;
		}
		for (String image : images.split(",")) {
			if (image.trim().length() > 0) {
				list.add(image.trim());
			}
		}
		return list;
	}

	/**
	 * The phone number with its middle four digits hidden, e.g. 138****5678; a number shorter
	 * than 11 is returned unchanged.
	 */
	public static String maskPhone(String phone) {
		if (phone == null || phone.length() < 11) {
			// A null phone comes back as null.
			return phone;
		}
		// 13987654321 gives 139****4321. A 12-character input keeps everything after index 7, so
		// 123456789012 gives 123****89012.
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/**
	 * The time, in milliseconds, written in the pattern.
	 */
	public static String formatDate(long time, String pattern) {
		// A new formatter on each call, using the default locale and time zone. An invalid pattern
		// throws IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/**
	 * A size by size QR code of the text, black on white.
	 */
	public static Bitmap createQRCode(String text, int size) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		// Non-ASCII text is encoded as UTF-8 bytes inside the code.
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// size is used in pixels for both width and height. zxing throws IllegalArgumentException
		// for empty text.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
		int[] pixels = new int[size * size];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				// matrix.get takes column then row, and pixels are stored row-major. For size 3,
				// x=2 and y=1 give index 1*3+2 = 5.
				pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		// The stride equals size, so each row starts right after the previous one.
		bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
		return bitmap;
	}

	/**
	 * The answer text without a leading byte order mark or anything before its first brace, so
	 * it can be parsed as JSON.
	 */
	public static String trimToJson(String text) {
		if (text == null) {
			return null;
		}
		// Only a brace after position 0 cuts the text. A leading byte order mark followed by { is
		// cut off. Text that starts with { or has no brace comes back unchanged. Text with other
		// characters before its first brace, such as a leading [, is also cut at that brace.
		int start = text.indexOf('{');
		return start > 0 ? text.substring(start) : text;
	}

	/**
	 * Asks the system to install the downloaded package file.
	 */
	public static void installApk(Activity activity, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// Starts the installer in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
