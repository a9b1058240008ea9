/*
 * Full-screen photo preview that pages through a list of image URLs passed in the intent, starting
 * at a given position. The title shows the one-based position out of the total.
 * PhotoPageChangeListener, PhotoSaveClickListener and PhotoSaveHandler each receive this activity,
 * so they share its package-visible fields.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.analytics.agent.AnalyticsAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.PhotoPreviewAdapter;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;

import java.util.List;

/**
 * 
 * ClassName: PhotoActivity
 * Function: 大图预览
 * 
 */
public class PhotoActivity extends BaseActivity {

	/**
	 * Package-visible so the listener and handler classes built with this activity can reach these
	 * fields.
	 */
	int photoCount;
	int selectedPosition;
	PhotoPreviewAdapter previewAdapter;
	private ViewPager viewPager;
	Handler handler = new PhotoSaveHandler(this);
	private List<String> photoUrls;

	@Override
	public final void initData() {
		Intent intent = getIntent();
		photoUrls = intent
				.getStringArrayListExtra("intent_key_photo_urls");
		// Requires the URL list extra; the count is fixed here for use in the title.
		photoCount = photoUrls.size();
		// Defaults to the first photo when no position is given.
		selectedPosition = intent.getIntExtra(
				"intent_key_photo_selected_position", 0);
	}

	@Override
	public final void initView() {
		setContentView(R.layout.activity_photo);
		// Example: position 2 among 5 photos shows "3/5".
		getTitleBar().setTitleText(
				(selectedPosition + 1) + "/" + photoCount);

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		previewAdapter = new PhotoPreviewAdapter(this, photoUrls, true);
		viewPager.setAdapter(previewAdapter);
		viewPager.setCurrentItem(selectedPosition);
	}

	@Override
	public final void initListener() {
		getTitleBar().setOnControlOneListener(new PhotoSaveClickListener(this));
		viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
	}

	@Override
	public final void initExtra() {
	}

	@Override
	public final void onViewClick(int viewId) {
	}

	@Override
	public final void onSuccess(int taskId, MsMessage message) {
	}

	@Override
	public final void onError(int taskId, MsMessage message) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onPageStart(getClass().getSimpleName());
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPageEnd(getClass().getSimpleName());
		AnalyticsAgent.onPause(this);
	}
}
