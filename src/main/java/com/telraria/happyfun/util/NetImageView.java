/*
 * Subclasses ImageView with the three standard view constructors, each passing straight to the
 * parent, so it acts as a plain ImageView.
 */
package com.telraria.happyfun.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetImageView extends ImageView{

	public NetImageView(Context context) {
		super(context);
	}
	
	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NetImageView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
	}

}
