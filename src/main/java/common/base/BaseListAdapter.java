/*
 * Backs a BaseAdapter with a list the caller owns. The count and items are read from that list on
 * every call, and an item's id is its position, so ids change when items move. Subclasses get the
 * context, a LayoutInflater made once in the constructor, and the shared image loader for their
 * getView.
 */
package common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * A list adapter over the caller's list, which it keeps (not a copy), so changes to that list show
 * after notifyDataSetChanged. Subclasses write getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private final Context context;
	private final List<T> items;
	private final LayoutInflater inflater;

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public List<T> getItems() {
		return items;
	}

	public Context getContext() {
		return context;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	/** The app's one image loader. */
	public BitmapUtils getImageLoader() {
		// Casts the application context, so the app must use BaseApplication.
		return ((BaseApplication) context.getApplicationContext()).getBitmapUtils();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
