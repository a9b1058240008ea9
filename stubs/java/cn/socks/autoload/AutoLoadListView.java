// Stand-in for the AutoLoadListView library (outside code, no registry serves it): a ListView that
// asks its listener for the next page when its last row shows.
package cn.socks.autoload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoLoadListView extends ListView {
	/** Asked for the next page. */
	public interface OnLoadListener {
		void onLoad();
	}

	private OnLoadListener listener;
	/** True from an ask until onLoadComplete(). */
	private boolean loading;
	/** False after setHasMore(false): no more pages to ask for. */
	private boolean hasMore = true;

	public AutoLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
						&& listener != null && !loading && hasMore) {
					loading = true;
					listener.onLoad();
				}
			}
		});
	}

	public void setOnLoadListener(OnLoadListener listener) {
		this.listener = listener;
	}

	/** The asked page has arrived (or failed): the next time the last row shows, ask again. */
	public void onLoadComplete() {
		loading = false;
	}

	/** Whether more pages exist; false stops the asks until it is set true again. */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
}
