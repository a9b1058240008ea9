/*
 * Builds the bar's four TextViews in code inside a RelativeLayout and places each one by layout
 * rules: back on the left, control one on the right, control two left of control one, and the
 * title either centered or right of back. The text colors of back and the controls fall back to
 * the title color, which in turn falls back to a color resource. The bar handles its own clicks:
 * back finishes the hosting activity, and control one calls the listener given to
 * setOnControlOneListener.
 */
package common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telraria.happyfun.R;

/**
 * The title bar of the app's screens (id topbar in the layouts): a back button that finishes the
 * activity, a title and up to two controls, all set up from the R.styleable.Topbar attributes.
 * topbarBackMode 1 hides the back button; topbarTitleMode 1 puts the title left, beside the back
 * button, instead of in the middle.
 */
public class Topbar extends RelativeLayout implements View.OnClickListener {

	/** Told when the first control of the bar is tapped. */
	public interface OnControlOneListener {
		void onControlOneListener();
	}

	private final TextView backView;
	private final TextView titleView;
	private final TextView controlOneView;
	private final TextView controlTwoView;
	/**
	 * Null until it is set; clicks on control one are ignored until then.
	 */
	private OnControlOneListener controlOneListener;

	public Topbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Every attribute is read before a.recycle() at the end of the constructor; no reads may
		// follow the recycle.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
		int titleColor = a.getColor(R.styleable.Topbar_topbarTitleTextColor, getResources().getColor(R.color.topbar_titleTextColor));
		// A background given in the layout is kept; only a bar without one gets the default color.
		if (getBackground() == null) {
			setBackgroundResource(R.color.topbar_background);
		}
		// Only a minimum height; the MATCH_PARENT children fill whatever height the bar actually
		// gets.
		setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.topbar_height));

		String backText = a.getString(R.styleable.Topbar_topbarBackText);
		Drawable backBg = a.getDrawable(R.styleable.Topbar_topbarBackBg);
		// Back gets its default text only when neither a text nor a background is set, so a back
		// button with only a background stays without text.
		backView = addItem(R.id.topbar_back, backText == null && backBg == null ? "返回" : backText, backBg,
				a.getColor(R.styleable.Topbar_topbarBackTextColor, titleColor), ALIGN_PARENT_LEFT, 0);
		backView.setOnClickListener(this);
		// Any mode other than 1, including the default 0, leaves back visible.
		backView.setVisibility(a.getInt(R.styleable.Topbar_topbarBackMode, 0) == 1 ? GONE : VISIBLE);

		// Control one has no default text, so it stays hidden unless the layout gives it a text or
		// a background.
		controlOneView = addItem(R.id.topbar_control_one, a.getString(R.styleable.Topbar_topbarControlOneText),
				a.getDrawable(R.styleable.Topbar_topbarControlOneBg),
				a.getColor(R.styleable.Topbar_topbarControlOneTextColor, titleColor), ALIGN_PARENT_RIGHT, 0);
		controlOneView.setOnClickListener(this);
		controlTwoView = addItem(R.id.topbar_control_two, a.getString(R.styleable.Topbar_topbarControlTwoText),
				a.getDrawable(R.styleable.Topbar_topbarControlTwoBg),
				a.getColor(R.styleable.Topbar_topbarControlTwoTextColor, titleColor), LEFT_OF, R.id.topbar_control_one);
		Drawable dot = a.getDrawable(R.styleable.Topbar_topbarControlDotBg);
		// A dot alone does not make control two visible; it is added only when control two already
		// shows because it has a text or a background.
		if (dot != null && controlTwoView.getVisibility() == VISIBLE) {
			// The dot marks the second control, drawn at its top right.
			controlTwoView.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
		}

		boolean titleLeft = a.getInt(R.styleable.Topbar_topbarTitleMode, 0) == 1;
		titleView = addItem(R.id.topbar_title, a.getString(R.styleable.Topbar_topbarTitleText),
				a.getDrawable(R.styleable.Topbar_topbarTitleBelowBg), titleColor,
				titleLeft ? RIGHT_OF : CENTER_IN_PARENT, titleLeft ? R.id.topbar_back : 0);
		// Forced visible, unlike the other items, so setTitleText can show a title even when the
		// layout gave none.
		titleView.setVisibility(VISIBLE);
		titleView.setSingleLine(true);
		// The size attribute is read in pixels and falls back to 18sp converted to pixels, so both
		// cases are set in COMPLEX_UNIT_PX.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				a.getDimension(R.styleable.Topbar_topbarTitleTextSize, sp(18)));
		a.recycle();
	}

	/** Adds one text item of the bar, shown only when it has a text or a background. */
	private TextView addItem(int id, String text, Drawable background, int textColor, int rule, int anchor) {
		TextView item = new TextView(getContext());
		item.setId(id);
		item.setText(text);
		item.setTextColor(textColor);
		item.setGravity(Gravity.CENTER);
		// Item text is 15sp with 10sp side padding, both converted to pixels; the title's size is
		// changed afterwards by the constructor.
		item.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(15));
		item.setPadding((int) sp(10), 0, (int) sp(10), 0);
		if (background != null) {
			item.setBackground(background);
		}
		item.setVisibility(text == null && background == null ? GONE : VISIBLE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		// An anchor of 0 means a rule about the parent, such as ALIGN_PARENT_LEFT; any other
		// anchor is the id the rule refers to, such as LEFT_OF control one.
		if (anchor == 0) {
			params.addRule(rule);
		} else {
			params.addRule(rule, anchor);
		}
		// Every item is also centered vertically in the bar.
		params.addRule(CENTER_VERTICAL);
		addView(item, params);
		return item;
	}

	/**
	 * Converts sp to pixels with the current font scale; for example, 15sp at scaled density 2.0
	 * gives 30 px.
	 */
	private float sp(int value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public void setOnControlOneListener(OnControlOneListener listener) {
		this.controlOneListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Back finishes the activity only when the bar's context is itself an Activity. Control
		// two has no click listener, so it never reaches this method.
		if (v == backView && getContext() instanceof Activity) {
			((Activity) getContext()).finish();
		} else if (v == controlOneView && controlOneListener != null) {
			controlOneListener.onControlOneListener();
		}
	}
}
