package com.mob.tools.a;

final class d extends c {
	private String a;
	
	/**
	 * The tag is assigned after super() returns, so c's constructor sees a() as null.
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
