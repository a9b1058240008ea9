/*
 * Shows a product's comments ten per page, with pull-to-refresh and load-more. loadComments posts
 * the current page, a page count of 10 and the goods id from "intent_key_goods_id" under request
 * code 9. Replies are parsed by JsonUtil and passed to the PageLoader. After its first request the
 * activity registers on the EventBus, so a CommentEvent reloads from page 1 as a refresh; release
 * unregisters it.
 */
package com.telraria.happyfun.activity;

import com.telraria.happyfun.util.ActivityUtils;

import com.analytics.agent.StatAgent;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.adapter.CommentAdapter;
import com.telraria.happyfun.bean.Comment;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.JsonUtil;
import com.telraria.happyfun.util.LoadingDialog;

import common.base.BaseActivity;
import common.events.CommentEvent;
import common.util.CacheDirs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评论
 */
public class CommentActivity extends BaseActivity {

    /**
     * Sent as "page" by loadComments, which reads it at call time; pages count from 1, so the
     * first load sends 1, as the refresh and onEvent do.
     */
    int page = 1;

    private String goodsId;
    
	/*数据源和适配器*/
    private List<Comment> comments;
    private CommentAdapter commentAdapter;

    private PageLoader<Comment> commentLoader;
    
	@Override
	public final void initVariables() {
		 goodsId = getIntent().getStringExtra("intent_key_goods_id");
		//初始化数据源
		commentLoader = new PageLoader<Comment>();
	    comments = new ArrayList<Comment>();
		commentAdapter = new CommentAdapter(this, comments);                    // 初始化适配器
	}

	@Override
	public final void initViews() {
		/**设置布局文件*/
		setContentView(R.layout.activity_comment);
		/**设置下拉刷新和加载更多handler*/
		
		initRefreshList(R.id.ptrFrameLayoutId, R.id.autoLoadListView,
                new CommentRefreshHandler(this), new CommentLoadMoreListener(this),commentAdapter,this);
	}

	@Override
	public final void loadData() {
		// The EventBus registration comes after the first request is sent, so a CommentEvent
		// posted before loadData runs is not received here.
		LoadingDialog.showLoading(this, true);
		/**请求评论*/
		loadComments();
		/***事件通知*/
		EventBus.getDefault().register(this);
	}
	
	/**
	 * 加载评论
	 */
	final void loadComments() {
		 RequestParams dataParams = new RequestParams(
	                "utf-8");
	        dataParams.addBodyParameter("page", String.valueOf(page));
	        dataParams.addBodyParameter("page_count", String.valueOf(10));
	        dataParams.addBodyParameter("goods_id", goodsId);
	        sendRequest("https://203.0.113.24/api/index.php/comment/commentList", 9, dataParams);
	}
	
	@Override
	public final void release() {
		// Pairs with the register call in loadData.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final void onViewClick(int resId) {
	}
	
	@Override
	public final void onRequestSuccess(int httpRequestcode, MsMessage msg) {
		switch (httpRequestcode) {
			case 9:
				/**数据解析加载*/
                List<Comment> comments = JsonUtil.parseList(msg.getData().toString(), Comment.class);
                // The parsed local list shadows the field, so the field is reached as
                // this.comments.
                commentLoader.appendPage(this.comments, comments, commentAdapter, 10);
			    break;
		}
	}
	
	/**
	 * Besides the page rollback, the server's message is shown as a toast for any failed request
	 * code.
	 */
	@Override
	public final void onRequestFailure(int httpRequestcode, MsMessage msg) {
		// A next page that failed is asked for again at the next load-more.
		if (loadType == CacheDirs.LoadType.LoadMore) {
			page--;
		}
		/**弹出消息提示*/
	    ActivityUtils.showToast(this,msg.getMessage());
	}
	
	@Override
	protected final void onRequestFinish(int httpRequestcode, MsMessage msg) {
		super.onRequestFinish(httpRequestcode, msg);
		// Closes the loading dialog opened in loadData.
		LoadingDialog.dismiss();
	}
	
	/**
	 * 刷新数据
	 */
	public void onEvent(CommentEvent e){
		// EventBus calls onEvent by name for each posted CommentEvent; the load type and page are
		// reset before loadComments reads them.
		loadType = CacheDirs.LoadType.Refresh;
		page = 1;
		loadComments();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatAgent.onPageStart(this.getClass().getSimpleName());
		StatAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatAgent.onPageEnd(this.getClass().getSimpleName());
		StatAgent.onPause(this);
	}

}
