/*
 * Top bar save button callback for the photo viewer. It shows the loading dialog and starts a
 * PhotoSaveThread, handing it this listener so the thread can reach the activity.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.ActivityUtils;

import com.telraria.happyfun.util.LoadingDialog;

import common.ui.Topbar;

final class PhotoSaveClickListener implements Topbar.OnControlOneListener{
	/**
	 * Left package-visible because PhotoSaveThread reads the activity through it.
	 */
	PhotoActivity activity;
	PhotoSaveClickListener(PhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onControlOneListener() {
		try {
			LoadingDialog.showLoading(this.activity);
			new PhotoSaveThread(this).start();
		} catch (Exception e) {
			e.printStackTrace();
			ActivityUtils.showToast(this.activity, "保存图片失败!");
		}
	}
}
