/*
 * Gives every screen one fixed startup sequence, one request path and the plumbing of a paged
 * pull-to-refresh list. onCreate calls the hooks of all three families in a set order and calls
 * loadData last, so views and listeners exist before the first request. sendRequest gives a
 * per-activity HttpRequester a RequestResult that carries the caller's code. Its callbacks call
 * the hooks of every family, then endLoading stops the frame and list that initRefreshList stored
 * in ptrFrameLayout and listView. fillPage, which BaseFragment shares, merges each page by the
 * loadType that is current when the answer arrives.
 */
package common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.HttpRequester;

import common.ui.Topbar;
import common.util.CacheDirs.LoadType;

import cn.socks.autoload.AutoLoadListView;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * Base of the app's screens. Subclasses override the hooks of one of three families
 * (getIntentData/initViews/initListeners/loadData/onClick/onSuccess/onFailure/onRequestEnd,
 * initData/initView/initListener/initExtra/onViewClick/onSuccess/onError/onRequestFinished,
 * initVariables/initViews/loadData/release/onViewClick/onRequestSuccess/onRequestFailure/
 * onRequestFinish); the base calls every hook at its moment and does the shared work of a paged,
 * pull-to-refresh list.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	/** Whether the coming page replaces the list (Refresh) or is added to it (LoadMore). */
	public LoadType loadType = LoadType.Refresh;
	/**
	 * Both stay null until initRefreshList runs; endLoading and fillPage check them for null, so
	 * screens without a list still work.
	 */
	protected PtrFrameLayout ptrFrameLayout;
	protected AutoLoadListView listView;
	/**
	 * One requester per activity; every sendRequest from this screen goes through it.
	 */
	private final HttpRequester requester = new HttpRequester();

	/**
	 * Both spellings of each hook are called, so a subclass that overrides either one gets the
	 * call. loadData comes last so that its requests start only after the views they fill exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntentData();
		initData();
		initVariables();
		initViews();
		initView();
		initListeners();
		initListener();
		initExtra();
		loadData();
	}

	/**
	 * release runs before super.onDestroy, so subclasses free their resources while the activity
	 * is still whole.
	 */
	@Override
	protected void onDestroy() {
		release();
		super.onDestroy();
	}

	/**
	 * Every hook below is empty by default, so a subclass overrides only the hooks of the family
	 * it uses.
	 */
	public void getIntentData() {
	}

	public void initData() {
	}

	public void initVariables() {
	}

	public void initViews() {
	}

	public void initView() {
	}

	public void initListeners() {
	}

	public void initListener() {
	}

	public void initExtra() {
	}

	public void loadData() {
	}

	public void release() {
	}

	/**
	 * Called from onClick(View) with the clicked view's id, before onViewClick.
	 */
	public void onClick(int viewId) {
	}

	public void onViewClick(int viewId) {
	}

	/**
	 * Called first on a successful answer, then onRequestSuccess. code is the value passed to
	 * sendRequest, which lets one screen tell its requests apart.
	 */
	public void onSuccess(int code, MsMessage message) {
	}

	public void onRequestSuccess(int code, MsMessage message) {
	}

	/**
	 * On a failed answer the order is onFailure, onError, then onRequestFailure.
	 */
	public void onFailure(int code, MsMessage message) {
	}

	public void onError(int code, MsMessage message) {
	}

	public void onRequestFailure(int code, MsMessage message) {
	}

	/**
	 * The end hooks run after either outcome, in the order onRequestEnd, onRequestFinished,
	 * onRequestFinish, before the loading indicators are stopped.
	 */
	protected void onRequestEnd(int code, MsMessage message) {
	}

	protected void onRequestFinished(int code, MsMessage message) {
	}

	protected void onRequestFinish(int code, MsMessage message) {
	}

	/**
	 * Posts params to url through HttpRequester (which points it at the configured server); the
	 * answer goes to the success or failure hooks with code, then to the end hooks, then the
	 * refresh and list loading end.
	 */
	public void sendRequest(String url, int code, RequestParams params) {
		// A new RequestResult for each call keeps this request's code with its own answer, so
		// overlapping requests report under the right code.
		requester.send(url, params, new RequestResult(code));
	}

	/**
	 * Non-static, so it reaches the activity's hooks and reads ptrFrameLayout and listView when
	 * the answer arrives, not when the request is sent.
	 */
	final class RequestResult implements HttpRequester.ResponseCallback {
		private final int code;

		RequestResult(int code) {
			this.code = code;
		}

		@Override
		public void onSuccess(MsMessage msg) {
			// The qualifier is needed because this class's own onSuccess(MsMessage) hides the
			// outer method's name.
			BaseActivity.this.onSuccess(code, msg);
			onRequestSuccess(code, msg);
			end(msg);
		}

		@Override
		public void onError(MsMessage msg) {
			onFailure(code, msg);
			// Qualified for the same reason as onSuccess; onFailure needs no qualifier because
			// this class declares no method of that name.
			BaseActivity.this.onError(code, msg);
			onRequestFailure(code, msg);
			end(msg);
		}

		/**
		 * Both outcomes share this, so the end hooks and endLoading run once per answer.
		 */
		private void end(MsMessage msg) {
			onRequestEnd(code, msg);
			onRequestFinished(code, msg);
			onRequestFinish(code, msg);
			// Reads the fields now, so a list set up after the request was sent is still stopped.
			endLoading(ptrFrameLayout, listView);
		}
	}

	/** Ends a pull-to-refresh and lets the list ask for its next page again. */
	static void endLoading(PtrFrameLayout frame, AutoLoadListView list) {
		// Each one is checked for null because a screen may have only one of them, or neither.
		if (frame != null) {
			frame.refreshComplete();
		}
		if (list != null) {
			list.onLoadComplete();
		}
	}

	/**
	 * Finds the pull-to-refresh frame and the list, gives the frame its handler (and a header when
	 * the layout has none) and the list its adapter and load-more listener.
	 */
	public void initRefreshList(int ptrId, int listId, PtrHandler ptrHandler,
			AutoLoadListView.OnLoadListener loadMoreListener, ListAdapter adapter, Activity activity) {
		// The content view must be set first, and the ids must name a PtrFrameLayout and an
		// AutoLoadListView; otherwise the casts or the calls that follow throw.
		ptrFrameLayout = (PtrFrameLayout) findViewById(ptrId);
		setUpRefresh(ptrFrameLayout, ptrHandler, activity);
		listView = (AutoLoadListView) findViewById(listId);
		listView.setAdapter(adapter);
		listView.setOnLoadListener(loadMoreListener);
	}

	/** owner keys the "last updated" time that the header shows. */
	static void setUpRefresh(PtrFrameLayout frame, PtrHandler handler, Object owner) {
		// A header declared in the layout is kept. Otherwise the classic default header is made,
		// and it must be both the header view and a UI handler so it follows the pull.
		if (frame.getHeaderView() == null) {
			PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(frame.getContext());
			header.setLastUpdateTimeRelateObject(owner);
			frame.setHeaderView(header);
			frame.addPtrUIHandler(header);
		}
		// The handler is set in both cases; it decides whether a pull may refresh and starts the
		// reload.
		frame.setPtrHandler(handler);
	}

	/**
	 * A page of a paged list: Refresh replaces the list, LoadMore adds to it; a page shorter than
	 * pageSize is the last one, and the list stops asking for more.
	 */
	static <T> void fillPage(LoadType type, AutoLoadListView list, List<T> target, List<T> page,
			BaseAdapter adapter, int pageSize) {
		// Example with pageSize 10: a Refresh page of 10 replaces target and keeps hasMore true,
		// and a following LoadMore page of 4 is appended and sets hasMore false.
		if (type == LoadType.Refresh) {
			target.clear();
		}
		// target should be the same list the adapter shows (as BaseListAdapter keeps it), so
		// notifyDataSetChanged reflects the change.
		target.addAll(page);
		adapter.notifyDataSetChanged();
		if (list != null) {
			// An empty page (size 0) also ends paging. A pageSize of 0 or less keeps hasMore true
			// for every page, since any size is at least that.
			list.setHasMore(page.size() >= pageSize);
		}
	}

	/** Puts a page into this screen's list, by its loadType. */
	public class PageListHelper<T> {
		/**
		 * Inner and non-static, so each call reads the activity's current loadType and listView.
		 */
		public void appendPage(List<T> target, List<T> page, BaseAdapter adapter, int pageSize) {
			fillPage(loadType, listView, target, page, adapter, pageSize);
		}
	}

	/** The same as PageListHelper. */
	public class PageLoader<T> extends PageListHelper<T> {
	}

	/**
	 * Casts getApplication, so the app's Application must be a BaseApplication. The database is
	 * created on first use and then shared.
	 */
	public DbUtils getDbUtils() {
		return ((BaseApplication) getApplication()).getDbUtils();
	}

	public DbUtils getDb() {
		return getDbUtils();
	}

	/** The screen's title bar, the Topbar with id topbar. */
	public Topbar getTitleBar() {
		// Null if the layout has no view with that id; a ClassCastException if that view is not a
		// Topbar.
		return (Topbar) findViewById(R.id.topbar);
	}

	public Topbar getTopbar() {
		return getTitleBar();
	}

	public View findView(int id) {
		return findViewById(id);
	}

	/**
	 * Throws if the id is missing or the view is not a TextView. The cast also accepts TextView
	 * subclasses such as Button or EditText.
	 */
	public void setText(int id, CharSequence text) {
		((TextView) findViewById(id)).setText(text);
	}

	public void setViewText(int id, CharSequence text) {
		setText(id, text);
	}

	public void setTextById(int id, CharSequence text) {
		setText(id, text);
	}

	public String getViewText(int id) {
		return ((TextView) findViewById(id)).getText().toString();
	}

	/** Clicks on these views reach onClick(int) and onViewClick(int) with the view's id. */
	public void setClickListener(int... ids) {
		// Every id must exist in the content view. A missing one makes findViewById return null
		// and the loop throws at that id, leaving the earlier ids already set.
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
	}

	public void setClickListeners(int... ids) {
		setClickListener(ids);
	}

	public void registerClick(int... ids) {
		setClickListener(ids);
	}

	public void registerClicks(int... ids) {
		setClickListener(ids);
	}

	/**
	 * Sends the id to both click hooks, onClick(int) first, so a subclass of either family sees
	 * the click.
	 */
	@Override
	public void onClick(View v) {
		onClick(v.getId());
		onViewClick(v.getId());
	}
}
