// Stand-in for xUtils' DbException (outside library, no registry serves it): a database failure.
package com.lidroid.xutils.exception;

/**
 * Only the cause constructor exists here, while xUtils' DbException also has constructors that
 * take a message.
 */
public class DbException extends Exception {
	public DbException(Throwable cause) {
		super(cause);
	}
}
