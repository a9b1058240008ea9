/*
 * Builds and shows the same two-button alert dialog as AlertDialogHelper, but its buttons use the
 * Compat listener classes, which dismiss through this class's package-private dialog field.
 * showAlertDialog inflates the shared layout and hides every child. It then sets the title and
 * both buttons and records flags. From those flags it picks visibility, background selectors and
 * the divider before showing. Each instance lives for one call and afterwards is held only by its
 * button listeners.
 */
package com.telraria.happyfun.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telraria.happyfun.R;

 public final class AlertDialogHelperCompat {

     private Context context;
     /**
      * Read by the Compat listeners at click time; assigned before any listener is attached, so it
      * is set whenever a button can be tapped.
      */
     Dialog dialog;
     private Display display;
     private LinearLayout layoutBg;
     private TextView titleView;
     private TextView messageView;
     private Button positiveButton, negativeButton;
     private ImageView dividerLine;
     private boolean hasTitle = false;
     private boolean cancelable = false;
     private boolean hasPositive = false;
     private boolean hasNegative = false;

     /**
      * Reachable only from showAlertDialog; the default display is kept to size the dialog from
      * the screen width.
      */
     private AlertDialogHelperCompat(Context context) {
         this.context = context;
         WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
         display = windowManager.getDefaultDisplay();
     }

     public static void showAlertDialog(Activity context, String title) {
    	AlertDialogHelperCompat builder = new AlertDialogHelperCompat(context);
     	View view = LayoutInflater.from(builder.context).inflate(R.layout.view_alertdialog, null);

         // 获取自定义Dialog布局中的控件
         builder.layoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
         builder.titleView = (TextView) view.findViewById(R.id.txt_title);
         // All children start hidden so that only views chosen by the flag checks at the end are
         // shown.
         builder.titleView.setVisibility(View.GONE);
         builder.messageView = (TextView) view.findViewById(R.id.txt_msg);
         builder.messageView.setVisibility(View.GONE);
         builder.negativeButton = (Button) view.findViewById(R.id.btn_neg);
         builder.negativeButton.setVisibility(View.GONE);
         builder.positiveButton = (Button) view.findViewById(R.id.btn_pos);
         builder.positiveButton.setVisibility(View.GONE);
         builder.dividerLine = (ImageView) view.findViewById(R.id.img_line);
         builder.dividerLine.setVisibility(View.GONE);

         // 定义Dialog布局和参数
         builder.dialog = new Dialog(builder.context, R.style.AlertDialogStyle);
         // After the content view is attached, the background layout is sized to 85% of the
         // display width, truncated to int, height wrapping content: a 720-pixel display gives 612
         // pixels.
         builder.dialog.setContentView(view);

         // 调整dialog背景大小
         builder.layoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (builder.display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
         
         builder.hasTitle = true;
         // An exact empty string gets the default title text; any other value, null included, goes
         // to setText as is.
         if ("".equals(title)) {
        	 builder.titleView.setText("标题");
         } else {
        	 builder.titleView.setText(title);
         }
         
         // The call action gets the title and the activity; AlertDialogCompatPositiveListener runs
         // it, then closes the dialog.
         View.OnClickListener positiveListener = new AlertDialogCallListener(title, context);
         builder.hasPositive = true;
         if ("".equals("呼叫")) {
        	 builder.positiveButton.setText("确定");
         } else {
        	 builder.positiveButton.setText("呼叫");
         }
         builder.positiveButton.setOnClickListener(new AlertDialogCompatPositiveListener(builder, positiveListener));

         // An empty action inside the negative wrapper makes the cancel button close the dialog
         // and do nothing else.
         View.OnClickListener noOpListener = new AlertDialogCompatNoOpListener();
         builder.hasNegative = true;
         if ("".equals("取消")) {
        	 builder.negativeButton.setText("取消");
         } else {
        	 builder.negativeButton.setText("取消");
         }
         builder.negativeButton.setOnClickListener(new AlertDialogCompatNegativeListener(builder, noOpListener));
         
     	// 根据设置显示标题和按钮
         if (!builder.hasTitle) {
        	 builder.titleView.setText("提示");
        	 builder.titleView.setVisibility(View.VISIBLE);
         }
         // hasTitle was set true above, so this branch shows the title view.
         if (builder.hasTitle) {
        	 builder.titleView.setVisibility(View.VISIBLE);
         }

         // hasPositive and hasNegative are both true here, so of the four branches only the
         // two-button one takes effect: right selector on positive, left on negative, divider
         // shown.
         if (!builder.hasPositive && !builder.hasNegative) {
        	 builder.positiveButton.setText("确定");
        	 builder.positiveButton.setVisibility(View.VISIBLE);
        	 builder.positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        	 // With no button configured, the positive button is shown alone and its listener is
        	 // swapped for one that only dismisses.
        	 builder.positiveButton.setOnClickListener(new AlertDialogCompatDismissListener(builder));
         }

         if (builder.hasPositive && builder.hasNegative) {
        	 builder.positiveButton.setVisibility(View.VISIBLE);
        	 builder.positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
        	 builder.negativeButton.setVisibility(View.VISIBLE);
        	 builder.negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
        	 builder.dividerLine.setVisibility(View.VISIBLE);
         }

         if (builder.hasPositive && !builder.hasNegative) {
        	 builder.positiveButton.setVisibility(View.VISIBLE);
        	 builder.positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
         }

         if (!builder.hasPositive && builder.hasNegative) {
        	 builder.negativeButton.setVisibility(View.VISIBLE);
        	 builder.negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
         }
         
         builder.dialog.show();
    }
}
