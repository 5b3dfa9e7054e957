/*
 * Captures the token request header per thread for one Spring MVC request: preHandle stores it in
 * a thread-local, code on the same thread reads it through getToken, and afterCompletion removes
 * it so a pooled thread does not carry it into a later request.
 */
package top.velvitor.common.rest.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

import top.velvitor.common.rest.def.TokenConst;

public class HttpInterceptor extends HandlerInterceptorAdapter {

    private static final Logger log = LoggerFactory.getLogger(HttpInterceptor.class);
    private final static ThreadLocal<String> threadLocal = new ThreadLocal<>();

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
	    // A missing header gives null, which is stored as is; the request is never rejected here.
	    String token = request.getHeader(TokenConst.TOKEN_NAME);
	    threadLocal.set(token);
        log.debug("Token present: {}", threadLocal.get() != null);
		return true;
	}

	@Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
    }

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        threadLocal.remove();
    }

	/**
	 * Returns null when no header was sent or when called outside a request.
	 */
	public final static String getToken(){
	    return threadLocal.get();
    }

}
