/*
 * End-to-end tests through the example's HTTP endpoints, one per feature. They cover MyBatis-Plus
 * insert and update fills, JPA rename with a version check, a filtered list with forced paging,
 * search by example, token login and the Swagger docs. Items are created through POST /items by
 * the add helper, which returns the stored row parsed from JSON.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import top.velvitor.common.db.exception.OverRetryException;

/**
 * 每个功能一个测试，经由示例应用的接口
 * 
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class ExampleJobsTest {

	@Autowired
	private MockMvc mvc;

	@Autowired
	private ObjectMapper objectMapper;

	@Autowired
	private ItemMapper itemMapper;

	@Autowired
	private TestRestTemplate rest;

	private Item add(String name) throws Exception {
		// The name is placed into the JSON text as is, so it must hold no quote or backslash.
		String body = mvc.perform(post("/items").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"" + name + "\"}"))
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		// The response is the row reread after insert, so it carries id, code, version and
		// timestamps.
		return objectMapper.readValue(body, Item.class);
	}

	@Test
	void mybatisInsertAndUpdateFill() throws Exception {
		Item item = add("fill");
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// The expected code is IT, then the yyyyMMdd date, then eight digits; the code itself is
		// the failure message.
		assertTrue(item.getCode().matches("IT" + today + "\\d{8}"), item.getCode());
		assertNotNull(item.getCreateTime());
		assertNotNull(item.getUpdateTime());

		String code = item.getCode();
		Date created = item.getCreateTime();
		// Setting updateTime to epoch 0 makes the update fill visible: updateById must overwrite
		// it in this same object with the current time.
		item.setUpdateTime(new Date(0));
		itemMapper.updateById(item);
		assertTrue(item.getUpdateTime().getTime() > 0);
		// Insert-only fills leave code and createTime as they were.
		assertEquals(code, item.getCode());
		assertEquals(created, item.getCreateTime());
	}

	@Test
	void jpaRenameFillsUpdateTimeAndStaleVersionIsRefused() throws Exception {
		Item item = add("old name");
		// A short pause so the rename's updateTime is strictly after the insert's.
		Thread.sleep(5);
		HttpHeaders form = new HttpHeaders();
		form.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		// A real form PUT. Version 0 matches the freshly inserted row, and JPA raises it to 1.
		Item renamed = rest.exchange("/items/" + item.getId(), HttpMethod.PUT, new HttpEntity<>("name=new+name&version=0", form), Item.class).getBody();
		assertEquals("new name", renamed.getName());
		assertEquals(1L, renamed.getVersion());
		assertTrue(renamed.getUpdateTime().after(item.getUpdateTime()));

		// The second rename still sends version 0, which is now stale. MockMvc rethrows the
		// handler's exception wrapped, so the cause chain is OverRetryException, then
		// OptimisticLockingFailureException.
		Exception e = assertThrows(Exception.class,
				() -> mvc.perform(put("/items/" + item.getId()).param("name", "stale").param("version", "0")));
		assertTrue(e.getCause() instanceof OverRetryException);
		assertTrue(e.getCause().getCause() instanceof OptimisticLockingFailureException);
	}

	@Test
	void listFiltersByNameAndCreateTimeWithForcedPaging() throws Exception {
		// The bound is one second in the past, in milliseconds, so the three rows added next pass
		// the createdAfter filter.
		long before = System.currentTimeMillis() - 1000;
		add("list alpha one");
		add("list alpha two");
		add("list beta");
		// The LIKE on list alpha matches two rows. The forced page size of 10 gives one page, and
		// descending id puts the later insert, list alpha two, first.
		mvc.perform(get("/items").param("name", "list alpha").param("createdAfter", String.valueOf(before)))
				.andExpect(jsonPath("$.totalCount").value(2)).andExpect(jsonPath("$.totalPage").value(1))
				.andExpect(jsonPath("$.list[0].name").value("list alpha two"));
		// A bound one minute ahead excludes every row just added.
		mvc.perform(get("/items").param("name", "list alpha").param("createdAfter", String.valueOf(before + 60000)))
				.andExpect(jsonPath("$.totalCount").value(0));
	}

	@Test
	void searchByExampleMatchesPartOfName() throws Exception {
		add("search gamma");
		add("search delta");
		// The example search finds amm inside search gamma only, with pageNo and pageSize given
		// explicitly.
		mvc.perform(get("/items/search").param("name", "amm").param("pageNo", "1").param("pageSize", "5"))
				.andExpect(jsonPath("$.totalCount").value(1)).andExpect(jsonPath("$.list[0].name").value("search gamma"));
	}

	@Test
	void tokenFromLoginGivesIdBackOnMe() throws Exception {
		// The token is the raw response text and is sent back in the Token header.
		String token = mvc.perform(post("/login").param("id", "42")).andReturn().getResponse().getContentAsString();
		mvc.perform(get("/me").header("Token", token)).andExpect(content().string("42"));
		// An altered token fails verification, so /me returns an empty body.
		mvc.perform(get("/me").header("Token", token + "x")).andExpect(content().string(""));
	}

	@Test
	void swaggerDocsWithTokenHeaderAndPage() throws Exception {
		// The API docs list Token as a header parameter of GET /items.
		mvc.perform(get("/v2/api-docs")).andExpect(status().isOk())
				.andExpect(jsonPath("$.paths['/items'].get.parameters[?(@.name == 'Token')].in").value("header"));
		mvc.perform(get("/swagger-ui.html")).andExpect(status().isOk());
	}

}
