/*
 * Runs a fragment's setup inside onCreateView and returns whatever view setContentLayout inflated.
 * The inflater and container are stored first because setContentLayout needs them. initView must
 * call setContentLayout before initPtrFrameLayout or initAutoLoadListView, since both search
 * contentView. Requests go through a per-fragment HttpRequester and come back to RequestResult,
 * which calls the hooks and then ends the refresh and list loading through
 * BaseActivity.endLoading. ListRefresher merges pages through BaseActivity.fillPage using this
 * fragment's loadType.
 */
package common.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.model.MsMessage;
import com.telraria.happyfun.util.HttpRequester;

import common.util.CacheDirs.LoadType;

import cn.socks.autoload.AutoLoadListView;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * Base of the app's fragments: onCreateView runs initData, then initView, which sets the content
 * layout and its pull-to-refresh list; answers to postRequest go to onSuccess or onFailure (which
 * leads to onError), then onRequestFinished.
 */
public abstract class BaseFragment extends Fragment {

	public Context context;
	public PtrFrameLayout refreshView;
	public LoadType loadType = LoadType.Refresh;
	private AutoLoadListView loadListView;
	private LayoutInflater inflater;
	private ViewGroup container;
	private View contentView;
	private final HttpRequester requester = new HttpRequester();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The activity the fragment is attached to when its view is created.
		this.context = getActivity();
		this.inflater = inflater;
		this.container = container;
		initData();
		initView();
		// Null when initView never called setContentLayout, which leaves the fragment without a
		// view.
		return contentView;
	}

	public void initData() {
	}

	public void initView() {
	}

	/**
	 * attachToRoot is false: the container only supplies layout params, and the fragment's view is
	 * added to it afterwards.
	 */
	public void setContentLayout(int layoutId) {
		contentView = inflater.inflate(layoutId, container, false);
	}

	/**
	 * Gives the frame its handler and starts the first load through it, since nothing else loads
	 * the list.
	 */
	public void initPtrFrameLayout(int id, PtrHandler handler, Object owner) {
		// contentView must already be inflated, or this throws a NullPointerException.
		refreshView = (PtrFrameLayout) contentView.findViewById(id);
		BaseActivity.setUpRefresh(refreshView, handler, owner);
		refreshView.autoRefresh();
	}

	public void initAutoLoadListView(int id, AutoLoadListView.OnLoadListener loadMoreListener, ListAdapter adapter) {
		loadListView = (AutoLoadListView) contentView.findViewById(id);
		loadListView.setAdapter(adapter);
		loadListView.setOnLoadListener(loadMoreListener);
	}

	/** Posts params to url through HttpRequester (which points it at the configured server). */
	public void postRequest(String url, int code, RequestParams params) {
		requester.send(url, params, new RequestResult(code));
	}

	public void onSuccess(int code, MsMessage message) {
	}

	/**
	 * By default this only forwards to onError. A subclass that overrides onFailure without
	 * calling super keeps onError from running.
	 */
	protected void onFailure(int code, MsMessage message) {
		onError(message);
	}

	public void onError(MsMessage message) {
	}

	public void onRequestFinished() {
	}

	final class RequestResult implements HttpRequester.ResponseCallback {
		private final int code;

		RequestResult(int code) {
			this.code = code;
		}

		@Override
		public void onSuccess(MsMessage msg) {
			// Qualified because this class's own onSuccess(MsMessage) hides the outer method's
			// name.
			BaseFragment.this.onSuccess(code, msg);
			end();
		}

		@Override
		public void onError(MsMessage msg) {
			onFailure(code, msg);
			end();
		}

		/**
		 * Runs once per answer, after the outcome hook; onRequestFinished comes before the
		 * indicators stop.
		 */
		private void end() {
			onRequestFinished();
			// loadListView stays null if initAutoLoadListView was never called; endLoading checks
			// both values.
			BaseActivity.endLoading(refreshView, loadListView);
		}
	}

	/** Puts a page into this fragment's list, by its loadType (see BaseActivity.PageListHelper). */
	public class ListRefresher<T> {
		/**
		 * Reads loadType and loadListView on each call, so loadType must be LoadMore while the
		 * next page loads and Refresh for a reload.
		 */
		public void update(List<T> target, List<T> page, BaseAdapter adapter, int pageSize) {
			BaseActivity.fillPage(loadType, loadListView, target, page, adapter, pageSize);
		}
	}
}
