/*
 * Shows one user's orders of a given state as a pull-to-refresh, auto-loading list, requested ten
 * per page. Refresh and load-more handlers build requests from queryParams and post them with code
 * 6; onSuccess parses the reply and merges it into orders through ListRefresher, and onFailure
 * undoes a failed page step. OrderOptionHandler reads orders and sets selectedOrder when a row
 * action is tapped.
 */
package com.telraria.happyfun.fragment.orderlist;

import android.annotation.SuppressLint;
import com.telraria.happyfun.util.ActivityUtils;

import com.analytics.agent.StatAgent;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.UserOrderAdapter;
import com.telraria.happyfun.bean.UserInfo;
import com.telraria.happyfun.bean.UserOrder;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.request.UserOrderListRequest;
import com.telraria.happyfun.util.JsonUtil;

import common.base.BaseFragment;
import common.util.CacheDirs.LoadType;
import common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "NewApi", "ValidFragment" })
public class OrderFragment extends BaseFragment{

	private UserOrderAdapter orderAdapter;
    private ListRefresher<UserOrder> refreshHelper;
    
    List<UserOrder> orders;
    UserOrder selectedOrder;
	
	UserOrderListRequest queryParams = new UserOrderListRequest();
	final static String TAG = OrderFragment.class.getSimpleName();

	// user must be non-null, since its getters run here; the page size of 10 set below matches the
	// 10 passed to refreshHelper.update.
	public OrderFragment(UserInfo user,String orderState){
		queryParams.setMobile(user.getMobile());
		queryParams.setToken(user.getToken());
		queryParams.setUserId(user.getUser_id());
		queryParams.setState(orderState);
		queryParams.setPage(0);
		queryParams.setPageCount(10);
	}
	
	@Override
	public void initData() {
		refreshHelper = new ListRefresher<UserOrder>();

		orders = new ArrayList<UserOrder>();
		// The adapter is given this same orders list, so refreshHelper.update changes what it
		// shows; initView uses orderAdapter, so initData must run first or a null adapter is
		// passed on.
		orderAdapter = new UserOrderAdapter(context,orders,new OrderOptionHandler(this));
	}

	@Override
	public void initView() {
		setContentLayout(R.layout.frag_order_list_global);
		OrderRefreshHandler mPtrDefaultHandler = new OrderRefreshHandler(this);
		LoadMoreHandler loadMoreHandler = new LoadMoreHandler(this);

		UserOrderAdapter adapter = orderAdapter;

		initPtrFrameLayout(R.id.ptrFrameLayoutId,
				mPtrDefaultHandler, this);

		initAutoLoadListView(R.id.autoLoadListView,loadMoreHandler, adapter);
	}

	@Override
	public void onRequestFinished() {
		// Calls refreshComplete on the pull-to-refresh layout so its header stops showing the
		// refresh.
		super.refreshView.refreshComplete();
	}
    
	@Override
	public void onSuccess(int requestCode, MsMessage m){
		
		switch (requestCode) {
		case 6:
			// user order list
			LogUtil.logInfo("订单列表json:"+m.getData().toString());
			List<UserOrder> orderList = JsonUtil.parseList(m.getData().toString(), UserOrder.class);
			refreshHelper.update(orders, orderList, orderAdapter, 10);
			
			break;

		default:
			break;
		}
	}
	
	
	@Override
	public void onError(MsMessage message) {
		ActivityUtils.showToast(context, message.getMessage());
	}
	
	@Override
	protected void onFailure(int requestCode, MsMessage message) {
		super.onFailure(requestCode, message);
		// A next page that failed is asked for again at the next load-more.
		if (loadType == LoadType.LoadMore) {
			// For example, a load-more that moved page from 1 to 2 and failed sets it back to 1.
			queryParams.setPage(queryParams.getPage() - 1);
		}
	}
	@Override
    public void onResume(){
    	super.onResume();
    	StatAgent.onPageStart(getClass().getSimpleName()); 
    }  
    
    @Override
    public void onPause(){
    	super.onPause();
    	StatAgent.onPageEnd(getClass().getSimpleName()); 
    }
}
