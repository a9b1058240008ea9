/*
 * Load-more callback for the comment list. It sets LoadMore mode and bumps page by one before
 * calling loadComments, so the next page is what gets loaded.
 */
package com.telraria.happyfun.activity;

import cn.socks.autoload.AutoLoadListView;

import common.util.CacheDirs.LoadType;

final class CommentLoadMoreListener implements AutoLoadListView.OnLoadListener{
	private CommentActivity activity;
	CommentLoadMoreListener(CommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoad() {
		this.activity.loadType = LoadType.LoadMore;
		this.activity.page++;
		this.activity.loadComments();
	}
}
