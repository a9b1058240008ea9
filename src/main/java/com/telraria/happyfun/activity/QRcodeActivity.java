/*
 * Shows a QR code built from a number string passed in the intent, under a title that is also
 * passed in, and saves the image when the save button is tapped. initListener encodes the string
 * at size 1000 with AppUtils.createQRCode and displays the result, and onViewClick hands that same
 * bitmap to ImageSaver.
 */
package com.telraria.happyfun.activity;

import android.graphics.Bitmap;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.widget.ImageView;

import com.analytics.agent.AnalyticsAgent;
import com.google.zxing.WriterException;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;

import common.base.BaseActivity;
import common.util.ImageSaver;

/**
 * 二维码展示
 */
public class QRcodeActivity extends BaseActivity{
	
	private String qqWeixinNumber; //传递过来的qq或者微信号
	private String title; //标题
	/**
	 * Set only when encoding succeeds; it stays null if WriterException is thrown.
	 */
	private Bitmap qrBitmap; //二维码图片
	private ImageView qrImageView;

	@Override
	public final void initData() {
		qqWeixinNumber = getIntent().getStringExtra("intent_key_qq_weixin_number");
		title = getIntent().getStringExtra("intent_key_qrcode_title");
	}

	@Override
	public final void initView() {
		setContentView(R.layout.activity_qrcode);
		qrImageView = (ImageView) findViewById(R.id.iv_QRcode);
	}

	@Override
	public final void initListener() {
		// The title comes from the intent extra read in initData.
		getTitleBar().setTitleText(title);
		registerClick(R.id.btn_save);
		try {
			qrBitmap = AppUtils.createQRCode(qqWeixinNumber, 1000);
			qrImageView.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void initExtra() {
	}

	@Override
	public final void onViewClick(int viewId) {
		switch (viewId) {
		case R.id.btn_save:
			// The toast is shown straight after the save call, without checking its result.
			ImageSaver.saveBitmap(this,qrBitmap);
			ActivityUtils.showToast(this, "保存成功!");
			break;
		default:
			break;
		}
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
