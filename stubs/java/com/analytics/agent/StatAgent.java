// Stand-in for an analytics agent (outside service, not rebuilt): keeps each call in an in-memory
// log and sends nothing.
package com.analytics.agent;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatAgent {
	/** The calls made, oldest first, e.g. "onPageStart MainActivity". */
	public static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());

	public static void onPageStart(String page) {
		LOG.add("onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		LOG.add("onPageEnd " + page);
	}

	public static void onResume(Context context) {
		LOG.add("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		LOG.add("onPause " + context.getClass().getSimpleName());
	}

	public static void onKillProcess(Context context) {
		LOG.add("onKillProcess " + context.getClass().getSimpleName());
	}
}
