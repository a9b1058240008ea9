/*
 * Displays goods in a list with a thumbnail, name, order count, a special price and the regular
 * price struck through. Rows are recycled with a GoodsViewHolder stored as the view tag, so
 * findViewById runs only when a row is first inflated. Each later bind just rewrites the cached
 * views.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.Goods;

import java.util.List;

import common.base.BaseListAdapter;

public final class GoodsAdapter extends BaseListAdapter<Goods> {

	/**
	 * Field initializers run after the super constructor returns, so getContext() here already
	 * sees the context handed to BaseListAdapter.
	 */
	private Resources resources = getContext().getResources();
	public GoodsAdapter(Context context, List<Goods> list) {
		super(context, list);
	}

	@Override
	public final View getView(int i, View convertView, ViewGroup parent) {
		Goods shop = getItems().get(i);
		GoodsViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_store_list, null);
			holder = new GoodsViewHolder();
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.name = (TextView) convertView.findViewById(R.id.tv_goodsName);
			holder.orderSum = (TextView) convertView.findViewById(R.id.tv_order_sum);
			holder.specialPrice = (TextView) convertView.findViewById(R.id.tv_special_price);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		}else{
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// The thumbnail is loaded through the image loader supplied by BaseListAdapter.
		getImageLoader().display(holder.headImage, shop.getHead_thumb());
		holder.name.setText(shop.getName());
		holder.orderSum.setText(shop.getOrder_count());
		holder.specialPrice.setText(resources.getString(R.string.special_price, shop.getSpecial_price()));
		holder.price.setText(resources.getString(R.string.old_price, shop.getPrice()));
		// The strike-through flag is OR-ed into the existing paint flags, so repeating this on a
		// recycled row leaves the flags unchanged.
		holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		return convertView;
	}

	final class GoodsViewHolder {
		ImageView headImage;
		TextView name;
		TextView orderSum;
		TextView specialPrice;
		TextView price;
	}

}
