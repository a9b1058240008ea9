/*
 * NLog subclass whose tag is fixed when it is constructed; NLog.getInstance creates one when no
 * logger is registered.
 */
package com.mob.tools.log;

final class DefaultLogger extends NLog {
	private String tag;
	
	/**
	 * The tag is assigned after super() returns, so NLog's constructor sees getTag() as null;
	 * NLog.getInstance(String, boolean) registers it again under its tag.
	 */
	DefaultLogger(String tag) {
		super();
		this.tag = tag;
	}
	
	@Override
	protected final String getTag() {
		return tag;
	}
	
}
