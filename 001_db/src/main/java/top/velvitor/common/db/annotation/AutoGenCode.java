/*
 * Declares field-level settings for generating a code value: a date pattern, a prefix, how many
 * characters to take, and which ICodeGenerator builds the value.
 */
package top.velvitor.common.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.velvitor.common.db.generator.inter.DefaultCodeGenerator;
import top.velvitor.common.db.generator.inter.ICodeGenerator;

/**
 * 是否自动生成编码
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoGenCode {

	/**
	 * 日期格式
	 * 
	 * @return
	 */
	String dateFormat() default "yyyyMMdd";

	/**
	 * 前缀
	 * 
	 * @return
	 */
	String prefix() default "";

	/**
	 * 截取长度
	 * 
	 * @return
	 */
	int length() default 8;
	
	/**
	 * Names the generator class that fills the field; DefaultCodeGenerator reads the three values
	 * above.
	 */
	Class<? extends ICodeGenerator> generator() default DefaultCodeGenerator.class;

}
