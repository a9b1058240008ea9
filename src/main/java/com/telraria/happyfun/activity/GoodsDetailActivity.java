/*
 * Shows one goods item passed in by intent: its images in a swipeable pager with a position
 * counter, and its name, price, hours, address and shop contacts. getIntentData must run before
 * initViews, since initViews reads the goods fields and splits its image string with no null
 * check. Tapping a photo opens PhotoActivity at that photo. The call, comment and order rows each
 * guard against missing goods, and ordering also sends a logged-out user to LoginActivity.
 * Analytics page start and end are paired in onResume and onPause.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import com.telraria.happyfun.util.AppUtils;
import com.telraria.happyfun.util.ActivityUtils;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.CityAdapter;
import com.telraria.happyfun.adapter.PhotoPreviewAdapter;
import com.telraria.happyfun.bean.Goods;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.widget.AlertDialogHelper;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

	private PhotoPreviewAdapter photoAdapter;
	private ViewPager viewPager;

	private List<String> images;

	Goods goods;

	private final static String TAG = GoodsDetailActivity.class.getSimpleName();

	@Override
	public final void getIntentData() {
		// The extra key is the Goods simple class name. HomeActivity uses the same key when it
		// opens this screen, and this screen uses it again to hand the goods to
		// CreateOrderActivity.
		goods = (Goods) getIntent().getSerializableExtra(
				Goods.class.getSimpleName());
	}

	@Override
	public final void initViews() {

		setContentView(R.layout.activity_store_detail);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		getTitleBar().setOnControlOneListener(new GoodsDetailControlListener(this));

		images = new ArrayList<String>();

		// Every split path is copied into images, which is built as an ArrayList so
		// PhotoClickListener can pass it as a string list extra.
		List<String> imgList = AppUtils.splitImages(goods.getImages());
		for (int i = 0; i < imgList.size(); i++) {
			String imgPath = imgList.get(i);
			images.add(imgPath);

		}

		setText(R.id.tv_ImageTotal, images.size() + "");
		// The counter starts at 1 of N when there is at least one image, for example 1 of 3, and
		// shows 0 of 0 when the goods has none.
		setText(R.id.tv_currentImageIndex, images.size() > 0 ? "1" : "0");
		photoAdapter = new PhotoPreviewAdapter(this, images, false);
		photoAdapter.setOnItemClickListener(new PhotoClickListener());
		viewPager.setAdapter(photoAdapter);

		setText(R.id.tv_goodsName, goods.getName());
		setText(R.id.tv_price, goods.getSpecial_price() + "元");
		setText(R.id.tv_businessTime, goods.getBusiness_time());
		setText(R.id.tv_address, goods.getShop_address());
		setText(R.id.tv_weixin, goods.getShop_weixin_group());
		setText(R.id.tv_qq, goods.getShop_qq());

		setText(R.id.tv_note, goods.getNote());
	}

	@Override
	public final void initListeners() {

		setClickListeners(R.id.ll_callPhone, R.id.ll_order, R.id.ll_comment);

		viewPager
				.addOnPageChangeListener(new GoodsDetailPageChangeListener(
						this));

	}

	@Override
	public final void loadData() {

	}

	@Override
	public final void onClick(int v) {

		switch (v) {
		case R.id.ll_callPhone:
			if (goods == null) {

				ActivityUtils.showToast(this, "未获取到商家联系电话");

			} else {
				AlertDialogHelper.showAlertDialog(this, goods.getShop_phone());
			}

			break;
		case R.id.ll_comment:

			if (goods == null) {
				ActivityUtils.showToast(this, "未获取商家评论信息");
			} else {
				Intent intent = new Intent(this, CommentActivity.class);
				intent.putExtra("intent_key_goods_id", goods.getGoods_id());
				startActivity(intent);

			}

			break;
		case R.id.ll_order:

			// Login is checked before the goods, so a logged-out user goes to LoginActivity even
			// if the goods is missing. An empty name counts as missing shop data.
			if (AppUtils.isLoggedIn(this)) {
				if (goods == null || TextUtils.isEmpty(goods.getName())) {
					ActivityUtils.showToast(GoodsDetailActivity.this, "尚未获得商家信息");

				} else {
					Intent intent = new Intent(GoodsDetailActivity.this,
							CreateOrderActivity.class);
					intent.putExtra(Goods.class.getSimpleName(), goods);
					startActivity(intent);
				}
			} else {
				Intent intent = new Intent(GoodsDetailActivity.this,
						LoginActivity.class);
				startActivity(intent);

			}
			break;

		default:
			break;
		}
	}

	@Override
	public final void onSuccess(int code, MsMessage message) {

	}

	@Override
	public final void onFailure(int code, MsMessage message) {
		
	}

	/**
	 * 图片点击事件
	 */
	final class PhotoClickListener implements CityAdapter.OnCityClickListener {
		private GoodsDetailActivity activity = GoodsDetailActivity.this;

		@Override
		public final void onCityClick(int position) {

			Intent intent = new Intent(activity, PhotoActivity.class);
			intent.putStringArrayListExtra("intent_key_photo_urls",
					(ArrayList<String>) activity.images);
			// The full list and the tapped index let PhotoActivity open at that same photo.
			intent.putExtra("intent_key_photo_selected_position", position);
			activity.startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onPageStart(getClass().getSimpleName());
		StatAgent.onResume(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatAgent.onPageEnd(getClass().getSimpleName());
		StatAgent.onPause(this);
	}

}
