/*
 * Fetches the next page of the order list when the list view asks for more, reusing the fragment's
 * query and marking the load so onFailure can undo the page step.
 */
package com.telraria.happyfun.fragment.orderlist;

import cn.socks.autoload.AutoLoadListView;
import com.lidroid.xutils.http.RequestParams;
import common.util.CacheDirs.LoadType;

final class LoadMoreHandler implements AutoLoadListView.OnLoadListener{
	private OrderFragment fragment; 
	LoadMoreHandler(OrderFragment frament) {
		this.fragment = frament;
	}
	
	@Override
	public final void onLoad() {
		fragment.loadType = LoadType.LoadMore;
		// The page is advanced before sending, e.g. 0 becomes 1 and "1" is posted; a failed
		// load-more steps it back.
		fragment.queryParams.setPage(fragment.queryParams.getPage() + 1);
		
		RequestParams params = new RequestParams("utf-8");
		params.addBodyParameter("mobile", fragment.queryParams.getMobile());
		params.addBodyParameter("token", fragment.queryParams.getToken());
		params.addBodyParameter("user_id", fragment.queryParams.getUserId());
		params.addBodyParameter("state", fragment.queryParams.getState());
		params.addBodyParameter("page", fragment.queryParams.getPage() + "");
		params.addBodyParameter("page_count", fragment.queryParams.getPageCount() + "");
		
		fragment.postRequest("https://203.0.113.24/happy_fun/index.php/order/userOrderList", 6, params);
	}
}
