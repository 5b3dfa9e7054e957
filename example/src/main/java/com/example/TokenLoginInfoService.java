/*
 * Resolves the login user for @LoginUser handlers from the token that HttpInterceptor keeps for
 * the current request.
 */
package com.example;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.velvitor.common.rest.bean.TokenManager;
import top.velvitor.common.rest.interceptor.HttpInterceptor;
import top.velvitor.common.rest.service.IUserLoginInfoService;

/**
 * 从Token请求头解析登录用户ID，Token无效时为null
 * 
 */
@Service
public class TokenLoginInfoService implements IUserLoginInfoService {

	@Autowired
	private TokenManager tokenManager;

	@Override
	public Object parse(HttpServletRequest request, Class<?> type) throws Throwable {
		// RestRulesTest shows verify returning null for a token signed with another key, an
		// expired token or plain garbage, which makes the result null here.
		String id = tokenManager.verify(HttpInterceptor.getToken());
		// The target type needs a constructor taking String; for /me that builds a Long from "42".
		// Any reflection failure propagates as Throwable.
		return id == null ? null : type.getDeclaredConstructor(String.class).newInstance(id);
	}

}
