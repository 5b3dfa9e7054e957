/*
 * Tests that TokenManager refuses bad tokens, that the forced login user comes from a request
 * parameter, and that forced paging keeps a page size the client gives.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.Key;
import java.util.Date;

import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.test.web.servlet.MockMvc;

import top.velvitor.common.rest.bean.TokenManager;

/**
 * Token校验、强制登录用户与分页的规则
 * 
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class RestRulesTest {

	@Autowired
	private MockMvc mvc;

	@Autowired
	private TokenManager tokenManager;

	@Autowired
	private Key key;

	@Autowired
	private ItemMapper itemMapper;

	@Test
	void verifyRefusesOtherKeyExpiredAndGarbage() {
		// Signed with a key other than the injected one, so the signature check fails.
		Key other = new SecretKeySpec(new byte[64], SignatureAlgorithm.HS512.getJcaName());
		assertNull(tokenManager.verify(Jwts.builder().setSubject("1").signWith(SignatureAlgorithm.HS512, other).compact()));
		// Right key, but the expiry was one second ago.
		assertNull(tokenManager.verify(Jwts.builder().setSubject("1").setExpiration(new Date(System.currentTimeMillis() - 1000))
				.signWith(SignatureAlgorithm.HS512, key).compact()));
		assertNull(tokenManager.verify("garbage"));
	}

	@Test
	void forcedLoginUserComesFromRequestParameter() throws Exception {
		// userId=99 is ignored, and the handler sees 7 from memberId.
		mvc.perform(get("/test/member").param("memberId", "7").param("userId", "99")).andExpect(content().string("7"));
	}

	@Test
	void forcePagingLeavesGivenPageSize() throws Exception {
		itemMapper.insert(new Item());
		itemMapper.insert(new Item());
		// Page size 1 over at least two rows: one row is listed, and with count on, totalPage
		// equals totalCount.
		String body = mvc.perform(get("/items").param("pageNo", "1").param("pageSize", "1").param("count", "true"))
				.andExpect(jsonPath("$.list.length()").value(1)).andReturn().getResponse().getContentAsString();
		assertEquals(JsonPath.<Integer>read(body, "$.totalCount"), JsonPath.<Integer>read(body, "$.totalPage"));
	}

}
