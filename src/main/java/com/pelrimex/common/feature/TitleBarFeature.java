/*
 * Builds a shared title bar for an activity from the common_title layout: an outer bar, an inner
 * content area, a centered title, and left and right buttons. onCreate hides the window's own
 * title and looks up each view by resource name. Only if all five views are found does it style
 * them through setupTitleBar. The activity can then get the outer and inner containers from
 * createTitleBarViews and push title changes through setTitle. The left button triggers the
 * activity's back handling, and the right one opens an about dialog built from a layout or from a
 * fallback text view.
 */
package com.pelrimex.common.feature;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.components.ActivityComponent;
import com.pelrimex.common.util.ScreenAdapter;

/**
 * 通用的应用程序的标题功能点
 */
public final class TitleBarFeature extends BaseFeature {
	/**
	 * 包含有通用标题功能的外部容器
	 */
	private LinearLayout titleContainer = null;
	/**
	 * 通用标题功能的内部容器
	 */
	private LinearLayout innerContainer = null;
	/**
	 * 通用标题功能的标题
	 */
	private TextView titleText = null;
	/**
	 * 通用标题功能的左侧按钮
	 */
	private Button leftButton = null;
	/**
	 * 通用标题功能的右侧按钮
	 */
	private Button rightButton = null;

	/**
	 * 功能点ID
	 */
	public static final int FEATURE_ID = 224;
	
	/**
	 * 功能点的构造方法
	 * @param activity 要操作该功能点的Activity
	 */
	public TitleBarFeature(AbstractBaseActivity activity) {
		super(activity);
	}

	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#getFeatureId()
	 */
	@Override
	public final int getFeatureId() {
		return FEATURE_ID;
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#getPriority()
	 */
	@Override
	public final int getPriority() {
		return 100;
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#createTitleBarViews()
	 */
	@Override
	public final ModuleViews createTitleBarViews(){
		// This stays null until onCreate has inflated the layout, so calling this method earlier
		// logs an error and returns null.
		if (this.titleContainer == null){
			Log.e("PelrimexAndroidCommon", "没有找到包含有通用标题功能的外部容器。请确认通用标题功能初始化正常。");
			return null;
		}
		if (this.innerContainer == null){
			Log.e("PelrimexAndroidCommon", "没有找到通用标题功能的内部容器。请确认通用标题功能初始化正常。");
			return null;
		}
		// Both containers can be set even when a later lookup in onCreate failed, so these views
		// may come back unstyled.
		ModuleViews tmpResult = new ModuleViews();
		tmpResult.setLayout(this.titleContainer);
		tmpResult.setContentContainer(this.innerContainer);
		return tmpResult; 
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#onCreate()
	 */
	@Override
	public final void onCreate() {
		// Stays true only if every lookup below succeeds. It gates setupTitleBar, which uses all
		// five views without null checks.
		boolean tmpVarFlag = true;

		// Android rejects this request once content has been added to the window. Any exception is
		// swallowed so the bar is still built.
		try{
			this.activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		catch(Exception e){

		}
		
		int superLayoutID = this.activity.getResourceId("layout.common_title");
		// getResourceId returns -1 for a name it cannot resolve. Each step below runs only when
		// the previous one succeeded, and the first failure logs a message and stops the chain.
		if (superLayoutID == -1){
			Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法找到通用标题的布局文件ID：(layout.common_title)，不能初始化可能存在的组件。");
			tmpVarFlag = false;
		}
		else {
			this.titleContainer = (LinearLayout) this.activity.inflateView(superLayoutID);
			if (this.titleContainer == null){
				Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法根据布局文件创建通用标题的容器：(layout.common_title)" );
				tmpVarFlag = false;
			}
			else{
				int innerContainerID = this.activity.getResourceId("R.id.commontitle_innerContainer");
				if (innerContainerID == -1){
					Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法找到通用标题的内部容器ID：(R.id.commontitle_innerContainer)。" );
					tmpVarFlag = false;
				}
				else {
					// Child views are looked up inside the inflated bar, not in the activity's
					// content view.
					this.innerContainer = (LinearLayout) this.titleContainer.findViewById(innerContainerID);
					if (this.innerContainer == null){
						Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法根据通用标题的内部容器ID找到对应的控件：(R.id.commontitle_innerContainer)" );
						tmpVarFlag = false;
					}
					else{
						int tmpComID = this.activity.getResourceId("R.id.commontitle_txtTitle");
						if (tmpComID == -1){
							Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法找到通用标题的标题ID：(R.id.commontitle_txtTitle)。" );
							tmpVarFlag = false;
						}
						else {
							this.titleText = (TextView) this.titleContainer.findViewById(tmpComID);
							if (this.titleText == null){
								Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法根据通用标题的标题ID找到对应的控件：(R.id.commontitle_txtTitle)" );
								tmpVarFlag = false;
							}
							else{
								tmpComID = this.activity.getResourceId("R.id.commontitle_btnLeftBaseButton");
								if (tmpComID == -1){
									Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法找到通用标题的左侧按钮ID：(R.id.commontitle_btnLeftBaseButton)。" );
									tmpVarFlag = false;
								}
								else {
									this.leftButton = (Button) this.titleContainer.findViewById(tmpComID);
									if (this.leftButton == null){
										Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法根据通用标题的左侧按钮ID找到对应的控件：(R.id.commontitle_btnLeftBaseButton)" );
										tmpVarFlag = false;
									}
									else{
										tmpComID = this.activity.getResourceId("R.id.commontitle_btnRightBaseButton");
										if (tmpComID == -1){
											Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法找到通用标题的右侧按钮ID：(R.id.commontitle_btnRightBaseButton)。" );
											tmpVarFlag = false;
										}
										else {
											this.rightButton = (Button) this.titleContainer.findViewById(tmpComID);
											if (this.rightButton == null){
												Log.d("PelrimexAndroidCommon", this.getClass().getSimpleName() + " : 无法根据通用标题的右侧按钮ID找到对应的控件：(R.id.commontitle_btnRightBaseButton)" );
												tmpVarFlag = false;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if (tmpVarFlag){
			this.setupTitleBar();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.pelrimex.common.feature.BaseFeature#setTitle(java.lang.CharSequence)
	 */
	@Override
	public final void setTitle(CharSequence title){
		// This is null when onCreate has not run or failed before it found the title view, and the
		// call is then ignored.
		if (this.titleText != null){
			this.titleText.setText(title);
		}
	}

	/**
	 * 设置标题栏。
	 */
	private void setupTitleBar(){
		// Padding and font sizes are scaled through ScreenAdapter. The font size is set in pixels,
		// so Android does not scale the already scaled value again for density.
		int tmpMargin = ScreenAdapter.getDefault().scaleHeight(5F).intValue();
		this.titleText.setPadding(tmpMargin, tmpMargin, tmpMargin, tmpMargin);
		this.titleText.setTextColor(Color.WHITE);
		this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getDefault().scaleFont(22F).floatValue());
		this.titleText.setTypeface(Typeface.DEFAULT_BOLD);
		this.titleText.getPaint().setFakeBoldText(true);
		// The title starts as the activity's current title, and later changes arrive through
		// setTitle.
		this.titleText.setText(this.activity.getTitle());
		this.titleText.setGravity(Gravity.CENTER);
		
		//设置标题的左侧按钮
		this.leftButton.setTypeface(Typeface.DEFAULT_BOLD);
		this.leftButton.getPaint().setFakeBoldText(true);
		int tmpBackCaptionID = this.activity.getResourceId("string.app_back_button_caption");
		// This caption is used when the app defines no string.app_back_button_caption resource.
		String tmpBackCaption = "返回";
		if (tmpBackCaptionID != -1){
			tmpBackCaption = this.activity.getResources().getString(tmpBackCaptionID);
		}
		this.leftButton.setText(tmpBackCaption);
		this.leftButton.setOnClickListener(new BackClickListener());
		
		//设置标题的右侧按钮
		this.rightButton.setTypeface(Typeface.DEFAULT_BOLD);
		this.rightButton.getPaint().setFakeBoldText(true);
		// No caption is set here for the right button, so it keeps whatever text the layout gives
		// it.
		this.rightButton.setOnClickListener(new AboutClickListener());
		
		// Both buttons get white text at a scaled 19-pixel font size.
		Button[] tmpBtns = {this.leftButton, this.rightButton};
		for(Button tmpBtn : tmpBtns){
			tmpBtn.setTextColor(Color.WHITE);
			tmpBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getDefault().scaleFont(19F).floatValue());
		}
	}
	/**
	 * 关闭界面事件监听器
	 */
	final class BackClickListener implements OnClickListener{
		/**
		 * 封闭起来的TitleBarFeature对象
		 */
		private TitleBarFeature feature = TitleBarFeature.this;
		
		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public final void onClick(View view) {
			// Back is handed to the activity, so its own back handling decides what happens.
			this.feature.activity.onBackPressed();
		}
	}
	/**
	 * 关于事件监听器
	 */
	final class AboutClickListener implements OnClickListener{
		/**
		 * 封闭起来的TitleBarFeature对象
		 */
		private TitleBarFeature feature = TitleBarFeature.this; 
		/**
		 * 上次点击的时间，用于防止重复点击
		 */
		private long lastClickTime = -1L;
		
		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public final void onClick(final View view) {
			long u = System.currentTimeMillis();
			// lastClickTime starts at -1, so the first click passes. After that, a click within
			// 500 ms of the last accepted one is dropped: for example, accepted at 1000, ignored
			// at 1300, accepted at 1600.
			if (u - this.lastClickTime < 500){
				return;
			}
			// Only accepted clicks update the time, so ignored taps do not push the 500 ms window
			// forward.
			this.lastClickTime = System.currentTimeMillis();
			new ActivityComponent(this.feature.activity);
			AlertDialog.Builder tmpAlertBuilder = new AlertDialog.Builder(this.feature.activity);
			tmpAlertBuilder.setIcon(this.feature.activity.getResourceId("drawable.common_title_btn_about_selector"));
			tmpAlertBuilder.setTitle("关于");
			LinearLayout messageLayout = null;
			
			// Inflation failures are swallowed, and a null layout falls through to the built-in
			// fallback below.
			try{
				messageLayout = (LinearLayout) this.feature.activity.inflateView(this.feature.activity.getResourceId("layout.common_dialog_content"));
			}
			catch(Exception e){
				
			}
	    	// The fallback shows the about string resource parsed as HTML, or a message that names
	    	// the two resources it could not find.
	    	if (messageLayout == null){
	    		messageLayout = new LinearLayout(this.feature.activity);
	    		messageLayout.setGravity(Gravity.CENTER);
	    		TextView messageView = new TextView(this.feature.activity);
				int aboutID = this.feature.activity.getResourceId("string.app_message_about"); 
	    		String aboutString = "无法找到layout.common_dialog_content或者string.app_message_about";
	    		if (aboutID != -1){
	    			aboutString = this.feature.activity.getResources().getString(aboutID);
	    		}
				messageView.setText(Html.fromHtml(aboutString));
				messageView.setTextColor(Color.WHITE);
				// This overload takes the size in sp, unlike the pixel sizes used on the title
				// bar.
				messageView.setTextSize(ScreenAdapter.getDefault().scaleFont(19F).floatValue());
				messageLayout.addView(messageView);
	    	}
			// Padding, vertical centering and a scaled minimum width of 320 apply to both the
			// inflated layout and the fallback layout.
			int alertPadding = ScreenAdapter.getDefault().scaleHeight(5);
	    	messageLayout.setPadding(alertPadding, alertPadding, alertPadding, alertPadding);
	    	messageLayout.setOrientation(LinearLayout.VERTICAL);
	    	messageLayout.setGravity(Gravity.CENTER);
	    	int minimumWidth = ScreenAdapter.getDefault().scaleWidth(320);
	    	messageLayout.setMinimumWidth(minimumWidth);
			tmpAlertBuilder.setView(messageLayout);
			tmpAlertBuilder.setPositiveButton("关闭", new DismissListener());
			AlertDialog  dialog = tmpAlertBuilder.show();
			// This is set on the shown dialog, so a tap outside it also closes it.
			dialog.setCanceledOnTouchOutside(true);
		}
	}
}
