/*
 * Robolectric tests of the feature-based activities: the timed jump of the flash screen, the title
 * bar's controls, and the nesting of feature containers. Instrumenting the feature package lets
 * pass() move both the posted work and the elapsed-time checks. The nested activity classes
 * override asyncInitialize to record the thread it runs on, or to fail.
 */
package com.pelrimex.common.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.components.TabPageInfo;
import com.pelrimex.common.example.ExampleFlashActivity;
import com.pelrimex.common.example.ExampleTitleActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pelrimex.common.feature")
public class FeatureLibraryTest {

	/**
	 * Records the thread that runs asyncInitialize and then keeps the base behavior; volatile
	 * because the field is written off the main thread and read by the test.
	 */
	public static class ProbeFlash extends ExampleFlashActivity {
		volatile Thread initThread;

		@Override
		public void asyncInitialize() throws Exception {
			initThread = Thread.currentThread();
			super.asyncInitialize();
		}
	}

	/**
	 * Makes initialization fail so the test can check the exit path.
	 */
	public static class FailingFlash extends ExampleFlashActivity {
		@Override
		public void asyncInitialize() throws Exception {
			throw new IllegalStateException("no data");
		}
	}

	public static class AllFeatures extends AbstractBaseActivity {
		@Override
		protected int[] getFeatureIds() {
			// Asks for three features by id, with TitleBarFeature's id between the two numeric
			// ones; the test below expects their containers nested one inside another.
			return new int[] { 228, TitleBarFeature.FEATURE_ID, 225 };
		}
	}

	/** Advances the clock (FlashFeature's System.currentTimeMillis follows it, being instrumented). */
	private static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void flashWaitsInitialisesOffTheMainThreadThenJumps() throws Exception {
		// The background initialization runs in real time, so the loop polls for up to 100 × 50 ms
		// = 5 s until isInitialized is true.
		ProbeFlash flash = Robolectric.buildActivity(ProbeFlash.class).setup().get();
		for (int i = 0; i < 100 && !flash.isInitialized(); i++) {
			Thread.sleep(50);
		}
		// At 2900 ms nothing has been started and the activity is not finishing; 200 ms more (3100
		// ms in all) brings the jump, so it falls between those two times.
		pass(2900);
		assertTrue(flash.isInitialized());
		assertNotSame(Looper.getMainLooper().getThread(), flash.initThread);
		assertNull(shadowOf(flash).getNextStartedActivity());
		assertFalse(flash.isFinishing());
		pass(200);
		Intent next = shadowOf(flash).getNextStartedActivity();
		assertEquals(ExampleTitleActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(flash.isFinishing());

		// launch type 2 exits after half the time without starting anything
		Intent exit = new Intent().putExtra("adflash.params.int.type", 2);
		ProbeFlash leaving = Robolectric.buildActivity(ProbeFlash.class, exit).setup().get();
		// 1600 ms is past half of the roughly 3 s wait. initThread stays null, which shows that
		// asyncInitialize never ran.
		pass(1600);
		assertTrue(leaving.isFinishing());
		assertNull(leaving.initThread);
		assertNull(shadowOf(leaving).getNextStartedActivity());

		// a failed initialisation exits instead of waiting for it
		FailingFlash failing = Robolectric.buildActivity(FailingFlash.class).setup().get();
		// A real sleep lets the background failure take effect before the clock is advanced.
		Thread.sleep(300);
		pass(1600);
		assertTrue(failing.isFinishing());
		assertNull(shadowOf(failing).getNextStartedActivity());
	}

	@Test
	public void titleBarShowsTitleWrapsContentOpensAboutAndGoesBack() {
		pass(1000); // the about button ignores clicks within 500 ms of the clock's start
		ExampleTitleActivity page = Robolectric.buildActivity(ExampleTitleActivity.class).setup().get();
		// getResourceId returns -1 for a name it cannot resolve; the names it accepts appear here
		// in the forms "layout.x", "R.id.x" and "id.x".
		assertEquals(-1, page.getResourceId("layout.no_such_layout"));
		TextView title = (TextView) page.findViewById(page.getResourceId("R.id.commontitle_txtTitle"));
		// ExampleTitleActivity's default title; setTitle must then update the same TextView.
		assertEquals("功能点示例", title.getText().toString());
		page.setTitle("改名");
		assertEquals("改名", title.getText().toString());
		// The first child of the title's inner container is the page content, whose text ends with
		// 次启动.
		TextView content = (TextView) ((android.view.ViewGroup) page.findViewById(page.getResourceId("R.id.commontitle_innerContainer"))).getChildAt(0);
		assertTrue(content.getText().toString().endsWith("次启动"));

		// The right button shows an AlertDialog titled 关于.
		page.findViewById(page.getResourceId("R.id.commontitle_btnRightBaseButton")).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(about);
		assertTrue(about.isShowing());
		assertEquals("关于", shadowOf(about).getTitle().toString());

		// The left button finishes the activity.
		page.findViewById(page.getResourceId("R.id.commontitle_btnLeftBaseButton")).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void contentSitsInsideTheFeatureContainersByPriority() {
		AllFeatures page = Robolectric.buildActivity(AllFeatures.class).setup().get();
		// Each feature's inner container holds the next feature's root, so content set last ends
		// up inside the innermost tab container.
		ViewGroup ad = (ViewGroup) page.findViewById(page.getResourceId("id.model_layoutContentContainer"));
		ViewGroup title = (ViewGroup) page.findViewById(page.getResourceId("id.commontitle_innerContainer"));
		ViewGroup tab = (ViewGroup) page.findViewById(page.getResourceId("id.commontab_innerContainer"));
		assertSame(ad.getChildAt(0), title.getParent());
		assertSame(title.getChildAt(0), tab.getParent());
		TextView content = new TextView(page);
		// setContentView puts the view into the innermost container, so the tab container gets
		// exactly one child and the content shares the window's root view.
		page.setContentView(content);
		assertEquals(1, tab.getChildCount());
		assertSame(content, tab.getChildAt(0));
		assertSame(ad.getRootView(), content.getRootView());

		// a tab button with its page loads that page into the tab container and stays selected
		TabModule tabs = null;
		// The private features list and TabModule's private clickListener are read by reflection,
		// so a tab click can be driven without a button from a layout; if several TabModules
		// exist, the last one is used.
		for (Object feature : (List<?>) ReflectionHelpers.getField(page, "features")) {
			if (feature instanceof TabModule) {
				tabs = (TabModule) feature;
			}
		}
		ToggleButton button = new ToggleButton(page);
		// The TabPageInfo tag names the activity class whose page the click loads.
		button.setTag(new TabPageInfo(ExampleTitleActivity.class));
		button.setOnClickListener(ReflectionHelpers.getField(tabs, "clickListener"));
		button.performClick();
		ViewGroup pages = (ViewGroup) page.findViewById(page.getResourceId("id.commontab_TabViewContainer"));
		// The click leaves one page view in the tab page container and the button checked.
		assertEquals(1, pages.getChildCount());
		assertTrue(button.isChecked());
	}
}
