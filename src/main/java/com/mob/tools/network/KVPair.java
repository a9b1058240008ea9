/*
 * Mutable generic name–value pair with public fields that callers set directly.
 */
package com.mob.tools.network;

public final class KVPair<T>{
	public String name;
	public T value;
	
	@Override
	public final String toString(){
		// Renders as "name = value"; null fields print as "null".
		return name + " = " + value;
	}
}
