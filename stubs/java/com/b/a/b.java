// Stand-in for the analytics agent under an obfuscated name (outside service, not rebuilt): each
// call goes to StatAgent's in-memory log; nothing is sent.
package com.b.a;

import android.content.Context;

import com.analytics.agent.StatAgent;

public final class b {
	/** A page starts. */
	public static void a(String page) {
		StatAgent.onPageStart(page);
	}

	/** A page ends. */
	public static void b(String page) {
		StatAgent.onPageEnd(page);
	}

	/** The screen resumes. */
	public static void b(Context context) {
		StatAgent.onResume(context);
	}

	/** The screen pauses. */
	public static void a(Context context) {
		StatAgent.onPause(context);
	}

	/** The process is about to end. */
	public static void c(Context context) {
		StatAgent.onKillProcess(context);
	}
}
