package com.mob.tools.b;

public final class a_2<T>{
	public String a;
	public T b;
	
	@Override
	public final String toString(){
		// Renders as "a = b"; null fields print as "null".
		return a + " = " + b;
	}
}
