package top.velvitor.common.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.velvitor.common.db.enumeration.PersistType;

/**
 * 有这个注释，表示这个字段就是获取的当前时间
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface GetNow {

	/**
	 * 生效的场景
	 * 
	 * @return
	 */
	PersistType[] persistType() default {PersistType.INSERT};

}
