package top.velvitor.common.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.velvitor.common.db.enumeration.MatchType;

/**
 * 描述了数据库中的字段
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DbField {

	/**
	 * 匹配规则
	 * 
	 * @return
	 */
	MatchType matcher() default MatchType.EQ;

}
