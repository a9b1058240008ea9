/*
 * Home tab listing goods in a pull-to-refresh list that loads more pages. The list, adapter and
 * page helper are built in getIntentData because initListeners hands the adapter to
 * initRefreshList and then starts a refresh. loadGoodsList posts the current pageIndex with
 * request tag 1, and onSuccess parses tag 1 replies into Goods and appends them as a page. Tapping
 * a row leads to openGoodsDetail.
 */
package com.telraria.happyfun.activity;

import android.content.Intent;
import com.telraria.happyfun.util.ActivityUtils;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.GoodsAdapter;
import com.telraria.happyfun.bean.Goods;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.JsonUtil;

import common.base.BaseActivity;
import common.util.CacheDirs.LoadType;
import common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

	List<Goods> goodsList;
	private GoodsAdapter adapter;
	private BaseActivity.PageListHelper<Goods> loadMoreHelper;

	int pageIndex = 0;

	@Override
	public final void getIntentData() {
		goodsList = new ArrayList<Goods>();
		adapter = new GoodsAdapter(this, goodsList);
		loadMoreHelper = new BaseActivity.PageListHelper<Goods>();

	}

	@Override
	public final void initViews() {
		setContentView(R.layout.activity_home);
	}

	@Override
	public final void initListeners() {

		initRefreshList(R.id.ptrFrameLayoutId, R.id.autoLoadListView,
				new HomeRefreshHandler(this), new HomeLoadMoreListener(this), adapter,
				this);
		listView.setOnItemClickListener(new HomeItemClickListener(this));

		// Starts a refresh as soon as the list is set up; loadData does no loading of its own.
		ptrFrameLayout.autoRefresh();
	}

	@Override
	public final void loadData() {

	}

	@Override
	public final void onClick(int v) {

	}

	@Override
	public final void onSuccess(int code, MsMessage message) {

		switch (code) {
		case 1:

			String data = message.getData().toString();
			final List<Goods> list = JsonUtil.parseList(data, Goods.class);
			for (int i = 0; i < list.size(); i++) {

				LogUtil.logInfo(list.get(i).toString());

			}
			// The page size 10 matches the page_count sent in loadGoodsList.
			loadMoreHelper.appendPage(goodsList, list, adapter, 10);

			break;

		default:
			break;
		}

	}

	@Override
	public final void onFailure(int code, MsMessage message) {
		// A next page that failed is asked for again at the next load-more.
		if (loadType == LoadType.LoadMore) {
			pageIndex--;
		}
		ActivityUtils.showToast(this, "商品列表获取失败");

	}

	/**
	 * 请求当前页的商品列表
	 */
	void loadGoodsList() {
		RequestParams params = new RequestParams("utf-8");
		params.addBodyParameter("shop_id", "1");
		params.addBodyParameter("page", String.valueOf(pageIndex));
		params.addBodyParameter("page_count", "10");
		// Tag 1 is the case onSuccess parses; onFailure treats every tag the same way.
		sendRequest("https://203.0.113.10/happy_fun/index.php/goods/goodsList", 1, params);
	}

	void openGoodsDetail(Goods goods) {
		Intent intent = new Intent(this, GoodsDetailActivity.class);
		// This is the same extra key that GoodsDetailActivity reads in getIntentData.
		intent.putExtra(Goods.class.getSimpleName(), goods);
		startActivity(intent);
	}
	
}
