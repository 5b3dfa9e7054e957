package top.velvitor.common.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.velvitor.common.db.match.Eq;
import top.velvitor.common.db.match.inter.IMatch;
import top.velvitor.common.db.predicate.NonNull;
import top.velvitor.common.db.predicate.inter.IPredicate;

/**
 * 标记为这个注释的字段，说明这个字段会被转换成数据库字段，并且按照指定的匹配类型、条件进行筛选查询
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface SqlQueryFilter {

	/**
	 * 匹配类型
	 * 
	 * @return
	 */
	Class<? extends IMatch> matchType() default Eq.class;

	/**
	 * 需要匹配的字段
	 * 
	 * @return
	 */
	String[] field() default {""};

	/**
	 * 生效的条件
	 * 
	 * @return
	 */
	Class<? extends IPredicate> condition() default NonNull.class;

}
