/*
 * Renders comments as rows showing a fixed app icon, the commenter's phone passed through
 * AppUtils.maskPhone, a date and the comment text. A fresh row is inflated for every position
 * instead of reusing the view that is passed in.
 */
package com.telraria.happyfun.adapter;

import android.content.Context;
import com.telraria.happyfun.util.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telraria.happyfun.R;
import com.telraria.happyfun.bean.Comment;

import java.text.SimpleDateFormat;
import java.util.List;

import common.base.BaseListAdapter;

public final class CommentAdapter extends BaseListAdapter<Comment> {

	/**
	 * Date-only pattern in the device's default time zone, shared by all rows.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public CommentAdapter(Context context, List<Comment> comments) {
        super(context, comments);
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
    	Comment comment = getItems().get(i);
        View view2 = View.inflate(getContext(), R.layout.item_comment, null);
        ImageView headImage = (ImageView) AppUtils.findViewById(view2, R.id.iv_head);
        TextView tvPhone = (TextView) AppUtils.findViewById(view2, R.id.tv_phone);
        TextView tvTime = (TextView) AppUtils.findViewById(view2, R.id.tv_addtime);
        TextView tvComment = (TextView) AppUtils.findViewById(view2, R.id.tv_comment);
        headImage.setImageResource(R.drawable.icon_app);
        tvPhone.setText(AppUtils.maskPhone(comment.getUser_mobile()));
        // add_time holds seconds as text, and multiplying by 1000 gives the milliseconds
        // SimpleDateFormat expects, so "3600" becomes 3600000 ms. Null or non-numeric text makes
        // parseLong throw.
        tvTime.setText(dateFormat.format(Long.valueOf(Long.parseLong(comment.getAdd_time()) * 1000)).trim());
        tvComment.setText(comment.getContent());
        return view2;
    }
}
