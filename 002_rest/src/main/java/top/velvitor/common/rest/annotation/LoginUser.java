/*
 * Marks a method so an aspect fills one argument, or the field named name() inside it, with the
 * login user ID, taken from a request parameter or from IUserLoginInfoService depending on
 * force().
 */
package top.velvitor.common.rest.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自动设置用户ID，多租户方式时根据Http请求信息推断用户ID，以防止伪造
 *
 */
@Target(ElementType.METHOD)   //修饰目标，这里用在自定义方法上
@Retention(RetentionPolicy.RUNTIME)   //运行时保持
@Documented
public @interface LoginUser {
    public String name() default "id";  //注解中默认变量，相当于接口方法
    public Class<?> type() default Long.class; 
    public boolean force() default true;  //是否强制从请求参数读取用户ID，否则由IUserLoginInfoService解析
    public Class<?> parent() default Long.class; 
}
