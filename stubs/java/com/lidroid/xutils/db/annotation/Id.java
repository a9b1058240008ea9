// Stand-in for xUtils' @Id (outside library, no registry serves it): marks the key field DbUtils stores.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	/** The column name; empty means the field name. */
	String column() default "";
}
