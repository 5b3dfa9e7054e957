/*
 * Issues a token for an id and, on /me, returns the id decoded from the Token header.
 */
package com.example;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

import top.velvitor.common.rest.annotation.LoginUser;
import top.velvitor.common.rest.bean.TokenManager;

@RestController
public class LoginController {

	@Autowired
	private TokenManager tokenManager;

	@PostMapping("/login")
	public String login(Long id) {
		return tokenManager.genToken(id);
	}

	// id由TokenLoginInfoService从Token请求头解析
	@LoginUser(force = false)
	@GetMapping("/me")
	public Long me(Long id) {
		// With force false, a token that fails to verify leaves id null, so the body is empty, as
		// ExampleJobsTest expects.
		return id;
	}

}
