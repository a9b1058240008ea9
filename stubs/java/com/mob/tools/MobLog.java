// Stand-in for MobTools' log entry point (outside code, no registry serves it): gives the
// com.mob.tools.log.NLog logger that the uncaught-exception handler writes to.
package com.mob.tools;

import com.mob.tools.log.NLog;

public final class MobLog extends NLog {
	/** The logger for this tag, else the first one made, else a new one. */
	public static NLog getInstance() {
		return NLog.getInstance("MOBTOOLS", true);
	}

	@Override
	protected String getTag() {
		return "MOBTOOLS";
	}
}
