/*
 * Saves a bitmap as a lossless PNG in app-specific storage. It prefers the external pictures
 * folder and falls back to internal files when external storage is unavailable.
 */
package common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver
{
	/**
	 * Writes the bitmap as a PNG file named by the current time into the app's pictures folder
	 * and returns that file, or null when it could not be written.
	 */
	public static File saveBitmap(Context context, Bitmap bitmap)
	{
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null)
		{
			dir = context.getFilesDir();
		}
		// The result of mkdirs is not checked; a folder that still does not exist makes the
		// FileOutputStream below throw an IOException, which gives null.
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".png");
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				// Quality 100 has no effect for PNG, which is lossless. The stream is closed in
				// finally even if compress throws.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			finally
			{
				out.close();
			}
			return file;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
