/*
 * Tests NLog's static registry of loggers and MobLog's formatting and uncaught-exception logging
 * under Robolectric. Before each test the private static loggers map is replaced with an empty one
 * through reflection, so loggers made by earlier tests do not leak in.
 */
package com.mob.tools.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mob.tools.MobLog;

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
		ReflectionHelpers.setStaticField(NLog.class, "loggers", new HashMap<String, NLog>());
	}

	@Test
	public void loggersAreFoundByTagElseTheFirstAndFormatOnlyWithArguments() {
		NLog made = NLog.getInstance("x", true);
		assertEquals("x", made.getTag());
		// An unknown tag returns the first logger made instead of creating a new one, and it still
		// does so after MobLog registers under its own tag.
		assertSame(made, NLog.getInstance("y", true));
		NLog mob = new MobLog();
		assertSame(mob, MobLog.getInstance());
		assertSame(made, NLog.getInstance("nobody", true));

		// A message without arguments is not formatted, so the lone % in it is not read as a
		// format specifier. With arguments, String.format rules apply, so %d given a String
		// throws.
		assertEquals(0, mob.debug("100% done"));
		assertEquals(0, mob.info("%s=%d", "n", 3));
		try {
			mob.debug("%d", "x");
			fail();
		} catch (IllegalFormatConversionException expected) {
		}
	}

	@Test
	public void uncaughtExceptionsAreLoggedThroughTheMobLogger() throws Exception {
		// The default handler is saved and restored in finally, so this JVM-wide setting does not
		// leak into other tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Throwable[] handedOn = new Throwable[1];
		try {
			// Records what it receives, which proves that register() still calls the handler that
			// was installed before it.
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
			MobUncaughtExceptionHandler.register();
			Thread worker = new Thread(() -> {
				throw new IllegalStateException("boom");
			});
			worker.start();
			// join waits until the worker's uncaught-exception handling has finished, so the log
			// and handedOn are filled before the asserts run.
			worker.join();
			// ShadowLog keeps Log calls by tag; the first entry under this tag must carry the
			// exception's type and message.
			ShadowLog.LogItem item = ShadowLog.getLogsForTag("MobUncaughtExceptionHandler").get(0);
			assertTrue(item.msg.contains("IllegalStateException: boom"));
			// the handler set before is still called
			assertEquals("boom", handedOn[0].getMessage());
			// MobLog found no logger and made the fallback under its tag
			assertEquals("MOBTOOLS", NLog.getInstance("any", true).getTag());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
