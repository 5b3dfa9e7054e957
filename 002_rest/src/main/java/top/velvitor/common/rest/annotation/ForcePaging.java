/*
 * Marks a method whose first PageReq argument gets these paging values when its page size is zero;
 * the defaults are page 1, 20 rows, with counting on.
 */
package top.velvitor.common.rest.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自动分页
 *
 */


@Target(ElementType.METHOD)   //修饰目标，这里用在自定义方法上
@Retention(RetentionPolicy.RUNTIME)   //运行时保持
@Documented
public @interface ForcePaging {
    public int pageNo() default 1;
    public int pageSize() default 20;
    public boolean count() default true;
}
