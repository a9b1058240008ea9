/*
 * Background save for the photo viewer. It takes the bitmap from the preview adapter's ImageView
 * at the activity's selectedPosition, writes it with ImageSaver, then sends an empty message to
 * the activity's handler.
 */
package com.telraria.happyfun.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import common.util.ImageSaver;

/**
 * 保存图片处理线程
 */
final class PhotoSaveThread extends Thread{
	private PhotoSaveClickListener listener;
	PhotoSaveThread(PhotoSaveClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		// The image's drawable must be a BitmapDrawable; any other drawable type fails this cast.
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) listener.activity.previewAdapter.getImageViews()
				.get(listener.activity.selectedPosition)).getDrawable()).getBitmap();
		ImageSaver.saveBitmap(listener.activity, bitmap);
		listener.activity.handler.sendEmptyMessage(0);
	}
}
