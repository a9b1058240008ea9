/*
 * Auto-rotating banner carousel built on a ViewPager. The constructor starts a background load
 * whose callback fills banners and imageUrls and calls initUI. initUI inflates the pager, one
 * ImageView and one indicator dot per URL, and installs the adapter and page listener. Separately,
 * a single-thread scheduler runs AutoScrollTask every four seconds; it advances currentIndex under
 * a lock on the ViewPager and posts to SlideShowHandler, which moves the pager. User page changes
 * write the same index under the same lock, and the scheduler is stopped on detach and recreated
 * on reattach.
 */
package com.telraria.happyfun.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.telraria.happyfun.R;
import com.telraria.happyfun.model.Bannar;
import com.telraria.happyfun.util.HttpRequester;

import common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 借助ViewPager实现首页广告页面
 * 
 *
 */
public class SlideShowView extends FrameLayout{

	// 用于下载和显示图片
	BitmapUtils bitmapUtils;
	
	Context context;
	
	List<ImageView> imageViews;//广告页面的对象集合
	// 滚动图片右下指示器原点
	List<View> dotViews;
	
	/**
	 * Null until initUI finds it after the banners arrive; it is also the lock guarding
	 * currentIndex, shared by the scroll task and the page listener.
	 */
	ViewPager viewPager;
	// 当前轮播页
	int currentIndex = 0;
	
	/**
	 * Filled by BannerResponseCallback from the server reply; imageUrls holds each entry's path at
	 * the same index.
	 */
	List<Bannar> banners;

	String[] imageUrls;

	/**
	 * Replaced by a new executor when the view is reattached after onDetachedFromWindow shut it
	 * down.
	 */
	private ScheduledExecutorService scheduler;
	
	/**
	 * Created with the view, so it is bound to the creating thread's looper; AutoScrollTask posts
	 * to it from the scheduler thread.
	 */
	private Handler handler = new SlideShowHandler(this);
	
	/** 
	 * //构造方法
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// The application context must be a BaseApplication, or this cast throws
		// ClassCastException.
		this.bitmapUtils = ((BaseApplication)context.getApplicationContext()).getBitmapUtils();
		imageViews = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();
		// 加载广告列表
		new BannerLoadTask().execute("");
		// 启动图片自动轮播
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// First tick after 1 second, then every 4 seconds; ticks that come before the banners are
		// built return early.
		scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, 4, TimeUnit.SECONDS);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * A view shown again after it was taken off its window turns again.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only a scheduler stopped by onDetachedFromWindow is replaced; on first attach the
		// constructor's scheduler is still running, so no second one starts.
		if (scheduler.isShutdown()) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, 4, TimeUnit.SECONDS);
		}
	}

	/**
	 * Stops the turning thread when the view leaves its window, so it does not outlive the screen.
	 */
	@Override
	protected void onDetachedFromWindow() {
		// shutdownNow also drops queued ticks, and isShutdown then reports true, which is what
		// onAttachedToWindow checks before starting a new one.
		scheduler.shutdownNow();
		super.onDetachedFromWindow();
	}
	
	/**
	 * 初始化轮播图片和指示器.
	 */
	static void initUI(SlideShowView slideShowView, Context context) {
		// Nothing is built when the load yielded no URLs, so viewPager stays null and every
		// auto-scroll tick keeps returning early.
		if(slideShowView.imageUrls==null
				|| slideShowView.imageUrls.length==0){
			return;
		}
		
		// Inflated with attachToRoot true, so the layout becomes a child of this view and the
		// findViewById calls below can reach the pager and dot container.
		LayoutInflater.from(context).inflate(R.layout.layout_slideshow, slideShowView,true);
		
		LinearLayout dotLayout = (LinearLayout) slideShowView
				.findViewById(R.id.dotLayout);
		// Removes any dots already in the container before one dot per image is added.
		dotLayout.removeAllViews();

		// 热点个数与图片特殊相等
		for (int i = 0; i < slideShowView.imageUrls.length; i++) {
			ImageView view = new ImageView(context);
			// The URL is kept as the tag so the adapter can display it again each time the page is
			// instantiated.
			view.setTag(slideShowView.imageUrls[i]);
			if (i == 0){
				view.setBackgroundResource(R.drawable.top);
			}
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			slideShowView.bitmapUtils.display(view,
					slideShowView.imageUrls[i]);
			slideShowView.imageViews.add(view);

			// Each listener keeps its index i, the same index the image has in imageUrls and
			// banners.
			view.setOnClickListener(slideShowView.new BannerClickListener(i));

			// Dots get no drawable here; onPageSelected assigns the focused and blurred ones. The
			// margins are 4 raw pixels per side, not density-scaled.
			ImageView dotView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 4;
			params.rightMargin = 4;
			dotLayout.addView(dotView, params);
			slideShowView.dotViews.add(dotView);
		}
		
		slideShowView.viewPager = (ViewPager) slideShowView.findViewById(R.id.viewPager);
		slideShowView.viewPager.setFocusable(true);

		// The adapter and listener are installed only after imageViews and dotViews are complete,
		// because getCount and the dot loop read those lists.
		slideShowView.viewPager.setAdapter(slideShowView.new BannerPagerAdapter());
		slideShowView.viewPager.setOnPageChangeListener(slideShowView.new BannerPageChangeListener());
	}
	
	 // 异步任务：广告加载
	final class BannerLoadTask extends AsyncTask<String, Bannar, Boolean> {
		
		/**
		 * Handed to BannerResponseCallback, which reaches the view's fields through it.
		 */
		SlideShowView slideShowView = SlideShowView.this;
		
	     @Override
	     protected Boolean doInBackground(String... params) {
	    	return loadBanners();
	     }
	     
	     @Override
	     protected void onPostExecute(Boolean result) {
	    	 super.onPostExecute(result);
	     }
	      
	     /**
	     * 获取广告信息列表.
	     * 
	     * @return 请求已发出则为null；出错则为false.
	     */
	    private Boolean loadBanners() {
    		// The request carries type, number, width and height as UTF-8 body fields; the reply
    		// is handled by BannerResponseCallback, not through this method's return value.
    		try {
    			HttpRequester requester = new HttpRequester();
    			RequestParams params = new RequestParams("utf-8");
    			// type：为2代表首页的图片
    			params.addBodyParameter("type", "2");
    			params.addBodyParameter("number", "3");
    			// 720 * 240
    			params.addBodyParameter("width", "720");
    			params.addBodyParameter("height", "240");
    			requester.send("http://api.example/index/bannar.php",params, new BannerResponseCallback(this));
    			// The result only reaches onPostExecute, which does nothing with it.
    			return null;
    		} catch (Exception e) {
    			e.printStackTrace();
    			return false;
    		}
    	}
	}
	
	/********************************************************************************************************
     * 滚动任务
     */
    final class AutoScrollTask implements Runnable {

		@Override
		public void run() {
			// 广告尚未加载完成时跳过本次轮播
			if (viewPager == null || imageViews.isEmpty()) {
				return;
			}
			// Locks on the same ViewPager that the page listener locks, so the
			// read-increment-write of currentIndex cannot interleave with a swipe's update.
			synchronized (viewPager) {
				// Wraps to 0 after the last page: with 3 images, index 2 becomes (2 + 1) % 3 = 0.
				currentIndex = (currentIndex + 1) % imageViews.size();
				// The pager itself is moved on the handler's thread, not on this scheduler thread.
				handler.obtainMessage().sendToTarget();
			}
		}

	}
    
	/********************************************************************************************************
     * 当ViewPager中页面的状态发生改变时调用
     *
     */
    final class BannerPageChangeListener implements ViewPager.OnPageChangeListener{
        
    	private SlideShowView slideShowView = SlideShowView.this;
    	
    	/**
    	 * Set true when a drag goes into settling, cleared when a new drag starts, and read once
    	 * scrolling goes idle.
    	 */
    	private boolean isSwitching = false;
    	
        @Override  
        public void onPageSelected(int position) {  
            // Auto-scroll then carries on from the page the user picked; the scroll task changes
            // the index under the same lock.
            synchronized (slideShowView.viewPager) {
                slideShowView.currentIndex = position;
            }
            
            // Exactly one dot, the one at position, gets the focus drawable; every other dot gets
            // the blurred one.
            for(int i=0; i<slideShowView.dotViews.size(); i++){
                if(i == position){
                	slideShowView.dotViews.get(position).setBackgroundResource(com.telraria.happyfun.R.drawable.dot_focus);
                }else {
                	slideShowView.dotViews.get(i).setBackgroundResource(com.telraria.happyfun.R.drawable.dot_blur);
                }
            }
        }  
        @Override  
        public void onPageScrolled(int position, float positionOffset,  
                int positionOffsetPixels) {  
        }  
        @Override  
        public void onPageScrollStateChanged(int state) {  
            
            // The numbers are ViewPager's scroll states: 1 is dragging, 2 is settling, 0 is idle.
            switch (state) {
            case 1://手势滑动中  
            	isSwitching = false;
                break;  
            case 2://界面切换中  
            	isSwitching = true;
                break;  
            // Wraps only when the pager goes idle with no settling after the last drag: with 3
            // pages, such a drag on page 2 jumps to page 0, and on page 0 jumps to page 2; with
            // one page the first branch applies and it stays on 0.
            case 0://滑动结束，即切换完毕或者加载完毕  
            	//总数减一
            	if(slideShowView.viewPager.getCurrentItem() == (slideShowView.viewPager.getAdapter().getCount() - 1) 
            			&& !isSwitching){  
                    //getCurrentItem()获取当前的页面的索引
            		slideShowView.viewPager.setCurrentItem(0);//跳页到0
                }else if(slideShowView.viewPager.getCurrentItem() == 0 
                		&& !isSwitching){
                	slideShowView.viewPager.setCurrentItem(slideShowView.viewPager.getAdapter().getCount() - 1);//跳到最后一页
                }  
                break;  
            }  
              
        }    
    }
    
    /********************************************************************************************************
     * 滚动图片点击事件
     * 
     */
    final class BannerClickListener implements View.OnClickListener{
		
		/**
		 * Index into imageViews, imageUrls and banners, fixed when initUI creates the page.
		 */
		private int position;
		
		private SlideShowView slideShowView = SlideShowView.this;
		
		public BannerClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
		}
	}
    
    /********************************************************************************************************
     * 滚动图片适配器
     * 
     */
    final class BannerPagerAdapter extends PagerAdapter{
    	
    	private SlideShowView slideShowView = SlideShowView.this;
    	
        /**
         * Removes the same list view that instantiateItem added; the ImageView stays in imageViews
         * for reuse.
         */
        @Override  
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(slideShowView.imageViews.get(position));  
        }  
  
        @Override  
        public Object instantiateItem(View container, int position) {  
        	// Pages come from the prebuilt imageViews list rather than being created here, so each
        	// position always maps to one fixed ImageView.
        	ImageView imageView = slideShowView.imageViews.get(position);
			// Reloads the image from the URL tag set in initUI; appending "" turns the tag into a
			// String.
			slideShowView.bitmapUtils.display(imageView, imageView
					.getTag() + "");
            ((ViewPager) container).addView(slideShowView.imageViews.get(position));
            // The view itself is the page key, which isViewFromObject checks by identity.
            return slideShowView.imageViews.get(position);  
        }  
  
        @Override  
        public int getCount() {
            // Zero until initUI has filled imageViews, then one page per URL.
            return slideShowView.imageViews.size();
        }  
  
        @Override  
        public boolean isViewFromObject(View   
view, Object object) {  
            return view==object;  
        }

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No state is saved, so there is nothing for restoreState to apply.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}  
  
    } 
}
