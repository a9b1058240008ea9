package com.mob.tools.a;

final class d extends c {
	private String a;
	
	/**
	 * The tag is assigned after super() returns, so c's constructor sees a() as null; c.a(String,
	 * boolean) registers it again under its tag.
	 */
	d(String tag) {
		super();
		this.a = tag;
	}
	
	@Override
	protected final String a() {
		return a;
	}
	
}
