/*
 * Drives the app for a set span of looper time, with a list of activity controllers standing for
 * the back stack. Each 100 ms step runs the paused main looper, pushes every activity the app
 * asked to start, and pops finished ones while bringing back the one beneath. Every tenth step
 * saves the top screen. The run ends when the time is up or the stack empties, and the server is
 * stopped last.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in the Robolectric host as a device would. It starts the stand-in server,
 * points the app at it, starts the manifest's launcher activity (or the class named by
 * -Dstart.activity), then runs the main looper as the clock advances, starts each activity the app
 * asks to start, saves a PNG of each screen shown into target/screens and prints its visible texts.
 * Run with: mvn -q test -Pstart [-Dstart.seconds=N] [-Dstart.activity=CLASS]
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * The last entry is the foreground activity; launch is the only place that pushes and the loop
	 * the only place that pops.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final File screens = new File("target/screens");
	/**
	 * Counts the saved screens to number the PNG files.
	 */
	private int shots;

	@Test
	public void start() throws Exception {
		ShopServer server = ShopServer.start(Integer.getInteger("start.port", 0));
		// Set before the first activity starts, so code that reads happyfun.server during startup
		// already finds the server's origin.
		System.setProperty("happyfun.server", server.origin());
		System.out.println("stand-in server at " + server.origin());
		screens.mkdirs();
		Application app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("start.activity", "");
		Intent intent;
		if (name.isEmpty()) {
			// Resolves this package's MAIN/LAUNCHER activity and names it as the component,
			// because launch loads the activity class by the component's class name.
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		} else {
			intent = new Intent().setClassName(app, name);
		}
		launch(intent);
		// Defaults to 12 seconds: 12 gives 12000 ms, or 120 steps of 100 ms of looper time.
		long end = Integer.getInteger("start.seconds", 12) * 1000L;
		for (long t = 0; t < end && !stack.isEmpty(); t += 100) {
			// The short real wait lets background threads, such as network calls, finish and post
			// to the main looper before it is run.
			Thread.sleep(40);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next;
			// Several starts may be queued in one step; each is pushed in order, so the last one
			// ends on top.
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				launch(next);
			}
			// A finished top goes through pause, stop and destroy, and the one it uncovered is
			// restarted and resumed. The loop repeats while the new top is finishing too.
			while (!stack.isEmpty() && top().isFinishing()) {
				stack.remove(stack.size() - 1).pause().stop().destroy();
				if (!stack.isEmpty()) {
					ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
					c.restart().resume();
				}
			}
			if (stack.isEmpty()) {
				break;
			}
			// True at t = 900, 1900 and so on, the last step of each second, so the first shot
			// follows one full second of looper time.
			if (t % 1000 == 900) {
				// once a second, the screen as it stands (saved when it changed)
				save(top());
			}
		}
		server.stop();
	}

	private Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	private void launch(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so the intent must name one.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("== start " + type.getSimpleName());
		// The old top is paused before the new activity is built, but it is not stopped.
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		stack.add(controller);
		// setup takes the new activity through create, start, post-create, resume and visible.
		controller.setup();
	}

	/**
	 * Holds the activity class name plus the collected texts of the last saved screen; an
	 * identical key skips the save.
	 */
	private String lastSaved = "";

	private void save(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		Dialog dialog = ShadowDialog.getLatestDialog();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		if (dialog != null && dialog.isShowing()) {
			texts.append(" | dialog:");
			collect(dialog.getWindow().getDecorView(), texts);
		}
		String key = activity.getClass().getSimpleName() + texts;
		if (key.equals(lastSaved)) {
			return;
		}
		lastSaved = key;
		View shot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : root;
		// The bitmap is at least 1 by 1 because it cannot have a zero side, as happens before the
		// decor view is laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		if (shot != root) {
			// A showing dialog is drawn centred over the activity: a 480 px wide root and a 400 px
			// wide dialog give a 40 px offset.
			canvas.translate((root.getWidth() - shot.getWidth()) / 2f, (root.getHeight() - shot.getHeight()) / 2f);
			shot.draw(canvas);
		}
		// The third shot of MainActivity, for example, becomes 03-MainActivity.png.
		File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen " + activity.getClass().getSimpleName() + " -> " + file);
		System.out.println("   texts:" + texts);
	}

	private static void collect(View view, StringBuilder texts) {
		// Skips a view, and everything under it, unless the view and all its ancestors are visible
		// and it is attached.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Empty texts are left out, and line breaks become spaces so each screen's texts stay
			// on one output line. Buttons and edit fields count too, since they are TextViews.
			if (text != null && text.length() > 0) {
				texts.append(" [").append(text.toString().replace('\n', ' ')).append(']');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
