/*
 * Handles the banner HTTP reply. On success it parses the message data into the SlideShowView's
 * banner list and image URLs and builds its pages; on error it shows the message as a short toast.
 */
package com.telraria.happyfun.widget;

import android.widget.Toast;

import com.google.gson.Gson;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.HttpRequester;

import java.lang.reflect.Type;

/**
 * 广告信息获取HTTP请求的处理.
 * 
 *
 */
final class BannerResponseCallback implements HttpRequester.ResponseCallback {
	
	private SlideShowView.BannerLoadTask task;

	BannerResponseCallback(SlideShowView.BannerLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onSuccess(MsMessage msg) {
		// The data object is turned back into text and parsed as a JSON array of Bannar, with the
		// token keeping the element type.
		String data = msg.getData().toString();
		Type listType = new BannerListTypeToken(this).getType();
		Gson gson = new Gson();
		task.slideShowView.banners = gson.fromJson(data, listType);

		int len = task.slideShowView.banners.size();
		// imageUrls is rebuilt to match banners index for index: three banners give three paths,
		// and initUI then makes one page and one dot per path.
		task.slideShowView.imageUrls = new String[len];
		for(int i=0; i<len; i++){
			task.slideShowView.imageUrls[i] = task.slideShowView.banners.get(i).getPath();
		}
		
		SlideShowView.initUI(task.slideShowView, task.slideShowView.context);
	}

	@Override
	public void onError(MsMessage msg) {
		Toast.makeText(task.slideShowView.context, msg.getMessage(),Toast.LENGTH_SHORT).show();
	}

}
