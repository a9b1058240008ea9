/*
 * Backs a ViewPager with one image per URL, loading each through xUtils BitmapUtils with a disk
 * cache and a default placeholder for loading and failure. The constructor builds every ImageView
 * up front. instantiateItem then only binds a view to its URL, adds it to the pager and returns
 * the view itself as the page key, which isViewFromObject checks by identity. The click listener
 * is attached in instantiateItem, so setOnItemClickListener has to be called before pages are
 * created.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.telraria.happyfun.R;

import java.util.ArrayList;
import java.util.List;

import common.util.CacheDirs;
import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewAdapter extends PagerAdapter{
	private BitmapUtils imageLoader;
	
	private List<ImageView> imageViews;
	private List<String> photoUrls;
	/**
	 * Size of photoUrls at construction time; it sets how many views are prebuilt.
	 */
	private int imageCount;
	CityAdapter.OnCityClickListener onItemClickListener;
	public PhotoPreviewAdapter(Context context, List<String> photoUrls, boolean allowZoom){
		this.photoUrls = photoUrls;
		imageLoader = new BitmapUtils(context, CacheDirs.imageCacheDir);
		imageLoader.configDefaultLoadingImage(R.drawable.default_bg);
		imageLoader.configDefaultLoadFailedImage(R.drawable.default_bg);
		imageCount = photoUrls.size();
		imageViews = new ArrayList<ImageView>();
		for (int i = 0; i < imageCount; i++) {
			ImageView imageView;
			// Zoomable pages use a PhotoView fitted inside the page; otherwise the image is
			// cropped to fill it.
			if (allowZoom) {
				imageView = new PhotoView(context);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}else {
				imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			imageViews.add(imageView);
		}
	}
	
	@Override
	public int getCount() {
		return photoUrls.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		ImageView imageView = imageViews.get(position);
		if (onItemClickListener != null) {
			imageView.setOnClickListener(new PhotoClickListener(this,position));
		}
		imageLoader.display(imageView, photoUrls.get(position));
		((ViewPager) container).addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}
	
	public final void setOnItemClickListener(CityAdapter.OnCityClickListener onItemClickListener){
		this.onItemClickListener = onItemClickListener;
	}
	
	public final List<ImageView> getImageViews(){
		return imageViews;
	}
}
