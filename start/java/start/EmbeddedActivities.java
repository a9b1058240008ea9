/*
 * Replaces LocalActivityManager with a map from embedded id to activity controller. startActivity
 * builds a child on the first request for its id, links it to the group and makes it current. The
 * dispatch methods pass the group's lifecycle on: resume and pause go to the current child only,
 * while stop and destroy go to every child. The resumed flag tracks the group's state, so a child
 * switched to while the group is resumed is resumed at once, and one switched to earlier waits for
 * dispatchResume.
 */
package start;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's part for activities embedded in an ActivityGroup (TabActivity tabs): on a device the
 * system launches them; Robolectric's own TabHost shadows show no tab content. These shadows, named
 * in robolectric.properties, let the framework's TabHost, TabSpec and TabActivity run as written and
 * launch each embedded activity in the Robolectric host, driving it with its group's lifecycle.
 */
@Implements(LocalActivityManager.class)
public class EmbeddedActivities {

	@RealObject
	private LocalActivityManager real;
	/**
	 * Keyed by embedded id in insertion order; a later startActivity with the same id reuses the
	 * child and ignores the new intent.
	 */
	private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
	private ActivityController<? extends Activity> current;
	private boolean resumed;

	@Implementation
	protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
		ActivityController<? extends Activity> child = children.get(id);
		if (child == null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			child = Robolectric.buildActivity(type, intent).create();
			// Copies the manager's mParent into the child's Activity.mParent, so the child's
			// getParent() returns the group's activity. It is set after create, so only start and
			// later steps see it.
			ReflectionHelpers.setField(Activity.class, child.get(), "mParent", ReflectionHelpers.getField(real, "mParent"));
			child.start().postCreate(null);
			children.put(id, child);
		}
		// Switching pauses the old child only if it was resumed, and the old child stays started
		// rather than stopped.
		if (current != child) {
			if (current != null && resumed) {
				current.pause();
			}
			current = child;
			if (resumed) {
				child.resume();
			}
		}
		// TabHost shows this window's decor view as the tab's content.
		return child.get().getWindow();
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return current == null ? null : current.get();
	}

	@Implementation
	protected Activity getActivity(String id) {
		ActivityController<? extends Activity> child = children.get(id);
		return child == null ? null : child.get();
	}

	@Implementation
	protected void dispatchResume() {
		resumed = true;
		if (current != null) {
			current.resume();
		}
	}

	@Implementation
	protected void dispatchPause(boolean finishing) {
		if (current != null && resumed) {
			current.pause();
		}
		resumed = false;
	}

	@Implementation
	protected void dispatchStop() {
		for (ActivityController<? extends Activity> child : children.values()) {
			child.stop();
		}
	}

	@Implementation
	protected void dispatchDestroy(boolean finishing) {
		for (ActivityController<? extends Activity> child : children.values()) {
			child.destroy();
		}
		// Clearing the map means a later startActivity builds fresh children.
		children.clear();
		current = null;
	}

	/** The framework's TabHost, as written. */
	@Implements(TabHost.class)
	public static class FrameworkTabHost extends ShadowViewGroup {
	}

	/** The framework's TabSpec, as written. */
	@Implements(TabHost.TabSpec.class)
	public static class FrameworkTabSpec {
	}

	/** The framework's TabActivity, as written. */
	@Implements(TabActivity.class)
	public static class FrameworkTabActivity extends ShadowActivity {
	}
}
