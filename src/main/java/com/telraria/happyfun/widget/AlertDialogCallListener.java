/*
 * Holds a phone string and a Context. A click starts ACTION_CALL with a URI made by putting "tel:"
 * in front of that string, so the call is placed at once instead of only being shown in a dialer.
 */
package com.telraria.happyfun.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 对话框监听器：呼叫. Dials the number the dialog shows as its title.
 * 
 */
final class AlertDialogCallListener implements View.OnClickListener {

	private final String phone;
	private final Context context;

	AlertDialogCallListener(String phone, Context context) {
		this.phone = phone;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
	}

}
