// Stand-in for MobTools' log entry point (outside code, no registry serves it): gives the
// com.mob.tools.a.c logger that the uncaught-exception handler writes to.
package com.mob.tools;

import com.mob.tools.a.c;

public final class b_2 extends c {
	/** The logger for this tag, else the first one made, else a new one. */
	public static c b() {
		return c.a("MOBTOOLS", true);
	}

	@Override
	protected String a() {
		return "MOBTOOLS";
	}
}
