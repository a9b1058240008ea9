/*
 * Passes a tapped photo's page position to the preview adapter's listener. It reuses the city
 * callback interface and its onCityClick method.
 */
package com.telraria.happyfun.adapter;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {

	private PhotoPreviewAdapter photoAdapter;
	private final int position;

	PhotoClickListener(PhotoPreviewAdapter photoAdapter, int position) {
		this.photoAdapter = photoAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		photoAdapter.onItemClickListener.onCityClick(position);
	}
}
