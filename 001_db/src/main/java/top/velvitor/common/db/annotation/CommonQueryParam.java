package top.velvitor.common.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询公共参数
 * 
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface CommonQueryParam {

	/**
	 * 字段前缀
	 * 
	 * @return
	 */
	String prefix() default "";

	/**
	 * 升序字段
	 * 
	 * @return
	 */
	String[] asc() default {""};

	/**
	 * 降序字段
	 * 
	 * @return
	 */
	String[] desc() default {""};

}
