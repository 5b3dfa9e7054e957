/*
 * Marks a type, and its subclasses through @Inherited, with a class that supplies extra query
 * conditions.
 */
package top.velvitor.common.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.velvitor.common.db.query.DefaultExtraQueryParam;

/**
 * 额外的查询条件
 * 
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ExtraSqlFilter {

	/**
	 * DefaultExtraQueryParam is used when no class is given.
	 */
	Class<?> value() default DefaultExtraQueryParam.class;

}
