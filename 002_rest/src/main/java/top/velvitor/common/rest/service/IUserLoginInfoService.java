package top.velvitor.common.rest.service;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>前端将token放入request请求的请求头中
 * <p>该接口的功能是:通过获取请求中token信息来解析用户信息
 */
public interface IUserLoginInfoService {

    /**
     * <p>
     * 自定义实现时应将其注册为 bean
     *
     * @return 解析结果
     */
    Object parse(HttpServletRequest request,Class<?> type) throws Throwable;

}
