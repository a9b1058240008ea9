/*
 * Ignores each message's contents: any message it receives dismisses the loading dialog and shows
 * the success toast.
 */
package com.telraria.happyfun.activity;

import android.os.Handler;
import android.os.Message;
import com.telraria.happyfun.util.ActivityUtils;

import com.telraria.happyfun.util.LoadingDialog;

/**
 * Handler处理
 */
final class PhotoSaveHandler extends Handler{
	private PhotoActivity activity;
	PhotoSaveHandler(PhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		LoadingDialog.dismiss();
		ActivityUtils.showToast(activity, "保存图片成功!");
	}
}
