/*
 * Pull-to-refresh callback for the comment list. It sets Refresh mode and resets page to 1 before
 * loadComments, so a refresh always starts again from the first page.
 */
package com.telraria.happyfun.activity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import common.util.CacheDirs.LoadType;

final class CommentRefreshHandler extends PtrDefaultHandler{
	private CommentActivity activity;
	CommentRefreshHandler(CommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		this.activity.loadType = LoadType.Refresh;
		this.activity.page = 1;
		this.activity.loadComments();
	}
}
