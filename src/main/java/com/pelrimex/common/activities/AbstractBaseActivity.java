/*
 * Activity base built from features. onCreate asks the FeatureProvider for each id from
 * getFeatureIds(), drops nulls, sorts the features by priority and creates them. Later lifecycle
 * calls, setTitle and messages sent through sendMessage are forwarded to the features in that
 * order. setContentView nests the page inside the features' title-bar layouts.
 * DeviceInfo.currentActivity points to this page after create and resume.
 */
package com.pelrimex.common.activities;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrimex.common.feature.BaseFeature;
import com.pelrimex.common.feature.FeatureFactory;
import com.pelrimex.common.feature.FeatureProvider;
import com.pelrimex.common.feature.ModuleViews;
import com.pelrimex.common.net.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 使用功能点的Activity基类。子类通过getFeatureIds()指定功能点，功能点由FeatureProvider创建，
 * 接收本页面的生命周期、标题和消息，并可以用标题栏视图包裹页面内容。
 */
public abstract class AbstractBaseActivity extends ActivityGroup {
	/**
	 * 本页面的功能点，按优先级从高到低排列
	 */
	private final List<BaseFeature> features = new ArrayList<BaseFeature>();

	/**
	 * 把消息推送给每个功能点的Handler
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The handler is bound to the main looper, so each feature handles messages on the UI
			// thread whichever thread sent them. The loop runs over a copy, so it is not disturbed
			// if the list changes while features handle a message.
			for (BaseFeature feature : new ArrayList<BaseFeature>(features)) {
				feature.handleMessage(msg);
			}
		}
	};

	/**
	 * 本页面使用的功能点ID
	 */
	protected abstract int[] getFeatureIds();

	/**
	 * 创建功能点的提供者，默认是FeatureFactory
	 */
	protected FeatureProvider getFeatureProvider() {
		// Override this to supply features from another factory; ids in getFeatureIds() are
		// resolved against it.
		return FeatureFactory.getInstance();
	}

	/**
	 * 页面切换时的进入动画
	 */
	public static int getEnterAnimationId() {
		return android.R.anim.fade_in;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any feature is created, so features see this page as current from their own
		// onCreate.
		DeviceInfo.currentActivity = this;
		FeatureProvider provider = this.getFeatureProvider();
		for (int featureId : this.getFeatureIds()) {
			BaseFeature feature = provider.createFeature(featureId, this);
			// Ids that the provider does not resolve come back null and are skipped.
			if (feature != null) {
				this.features.add(feature);
			}
		}
		Collections.sort(this.features, new Comparator<BaseFeature>() {
			@Override
			public int compare(BaseFeature a, BaseFeature b) {
				// Sorts in descending order, so priorities 1, 5, 3 become 5, 3, 1.
				// Collections.sort is stable, so equal priorities keep the order of their ids.
				return Integer.compare(b.getPriority(), a.getPriority());
			}
		});
		// Runs after sorting, so the highest-priority feature is created first.
		for (BaseFeature feature : this.features) {
			feature.onCreate();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		DeviceInfo.currentActivity = this;
		for (BaseFeature feature : this.features) {
			feature.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (BaseFeature feature : this.features) {
			feature.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (BaseFeature feature : this.features) {
			feature.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		for (BaseFeature feature : this.features) {
			feature.onDestroy();
		}
		// Pending messages are dropped after the features are destroyed, so handleMessage never
		// reaches them afterwards.
		this.handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void setTitle(CharSequence title) {
		// A title set before super.onCreate has created the features reaches none of them.
		super.setTitle(title);
		for (BaseFeature feature : this.features) {
			feature.setTitle(title);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflates the layout first, so layouts given by id also get wrapped in the title bars.
		this.setContentView(this.inflateView(layoutResID));
	}

	/**
	 * 把内容依次放进各功能点的标题栏视图，优先级低的在内层，优先级最高的在最外层。
	 */
	@Override
	public void setContentView(View view) {
		View content = view;
		// Goes from the lowest priority to the highest. With A at priority 5 and B at 1, B's
		// container holds the page, A's container holds B's layout, and A's layout becomes the
		// window content.
		for (int i = this.features.size() - 1; i >= 0; i--) {
			ModuleViews views = this.features.get(i).createTitleBarViews();
			// Features without a complete title-bar layout and container leave the content
			// unwrapped.
			if (views == null || views.getLayout() == null || views.getContentContainer() == null) {
				continue;
			}
			// A view can have only one parent, and addView throws IllegalStateException otherwise.
			// This step assumes the current parent is a ViewGroup.
			if (content.getParent() != null) {
				((ViewGroup) content.getParent()).removeView(content);
			}
			// Clearing the container first means that calling setContentView again replaces the
			// earlier content instead of stacking it.
			views.getContentContainer().removeAllViews();
			views.getContentContainer().addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			content = views.getLayout();
		}
		// The outermost view is detached too, so it can become the window content.
		if (content.getParent() != null) {
			((ViewGroup) content.getParent()).removeView(content);
		}
		super.setContentView(content);
	}

	/**
	 * 按名称取得应用的资源ID，如"layout.common_title"、"R.id.commontitle_txtTitle"或"id.x"。
	 * @return 资源ID，没有时返回-1
	 */
	public int getResourceId(String name) {
		// Turns R.id.x into id.x, which is split at the first dot into the type id and the name x.
		// For example, layout.common_title looks up common_title of type layout.
		String tmpName = name.startsWith("R.") ? name.substring(2) : name;
		int dot = tmpName.indexOf('.');
		// A name with no dot, or with a dot first, cannot give a type and a name.
		if (dot <= 0) {
			return -1;
		}
		int id = this.getResources().getIdentifier(tmpName.substring(dot + 1), tmpName.substring(0, dot), this.getPackageName());
		// getIdentifier returns 0 for a resource it does not find, and that is mapped to -1.
		return id == 0 ? -1 : id;
	}

	/**
	 * 根据布局ID创建视图
	 */
	public View inflateView(int layoutId) {
		// Inflating with a null root drops the root's layout_ attributes. setContentView adds the
		// view with MATCH_PARENT anyway.
		return LayoutInflater.from(this).inflate(layoutId, null);
	}

	/**
	 * 根据布局ID创建视图，同inflateView
	 */
	public View findViewByResId(int layoutId) {
		// Inflates a new view; it does not search the current view hierarchy.
		return this.inflateView(layoutId);
	}

	public void sendMessage(int what) {
		// Sends a message that has only a what; every feature receives it in handleMessage on the
		// main thread.
		this.handler.sendEmptyMessage(what);
	}

	public void sendMessageDelayed(int what, long delayMillis) {
		this.handler.sendEmptyMessageDelayed(what, delayMillis);
	}

	public void removeMessages(int what) {
		this.handler.removeMessages(what);
	}

	/**
	 * 关闭本页面
	 */
	public void exit() {
		this.finish();
	}
}
