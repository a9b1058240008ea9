/*
 * Subclasses ImageView with only the two AttributeSet constructors, each passing straight to the
 * parent.
 */
package com.telraria.happyfun.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView{

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public RoundImageView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
	}

}
