package com.mob.tools.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mob.tools.b_2;

import java.util.HashMap;
import java.util.IllegalFormatConversionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MobLoggerTest {

	@Before
	public void emptyRegistry() {
		ReflectionHelpers.setStaticField(c.class, "b_3", new HashMap<String, c>());
	}

	@Test
	public void loggersAreFoundByTagElseTheFirstAndFormatOnlyWithArguments() {
		c made = c.a("x", true);
		assertEquals("x", made.a());
		assertSame(made, c.a("y", true));
		c mob = new b_2();
		assertSame(mob, b_2.b());
		assertSame(made, c.a("nobody", true));

		assertEquals(0, mob.a("100% done"));
		assertEquals(0, mob.b("%s=%d", "n", 3));
		try {
			mob.a("%d", "x");
			fail();
		} catch (IllegalFormatConversionException expected) {
		}
	}

	@Test
	public void uncaughtExceptionsAreLoggedThroughTheMobLogger() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Throwable[] handedOn = new Throwable[1];
		try {
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
			b.a();
			Thread worker = new Thread(() -> {
				throw new IllegalStateException("boom");
			});
			worker.start();
			worker.join();
			ShadowLog.LogItem item = ShadowLog.getLogsForTag("MobUncaughtExceptionHandler").get(0);
			assertTrue(item.msg.contains("IllegalStateException: boom"));
			// the handler set before is still called
			assertEquals("boom", handedOn[0].getMessage());
			// b_2 found no logger and made the fallback under its tag
			assertEquals("MOBTOOLS", c.a("any", true).a());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
