// Stand-in for an obfuscated outside class (no registry serves it) that CreateOrderActivity calls
// from its constructor: a plain stand-in that does nothing.
package com.a.a.a.b;

public final class a_2 {
	public static void a(Object target, Object source) {
	}
}
