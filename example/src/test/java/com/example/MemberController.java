/*
 * Test endpoint where @LoginUser writes the login id into the userId field of MemberQuery.
 */
package com.example;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import top.velvitor.common.rest.annotation.LoginUser;

/**
 * 测试用：用户ID强制取自请求参数aop.field.member_id，写入参数对象的userId字段
 * 
 */
@RestController
public class MemberController {

	public static class MemberQuery {

		private Long userId;

		public Long getUserId() {
			return userId;
		}

		public void setUserId(Long userId) {
			this.userId = userId;
		}

	}

	@LoginUser(name = "userId", parent = MemberQuery.class)
	@GetMapping("/test/member")
	public Long member(MemberQuery query) {
		// RestRulesTest expects 7 here when the request has memberId=7 and userId=99, so the bound
		// userId is replaced.
		return query.getUserId();
	}

}
