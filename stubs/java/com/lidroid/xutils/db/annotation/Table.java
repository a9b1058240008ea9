// Stand-in for xUtils' @Table (outside library, no registry serves it): names the table DbUtils stores a class in.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	/** The table name; empty means the class's simple name. */
	String name() default "";
}
