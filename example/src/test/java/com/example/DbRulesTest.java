/*
 * Spring Boot tests of the db library rules. They cover which fields AutoGenUtils fills for insert
 * versus update, what paging returns when pageSize is 0, and that a failed wrapper build leaves no
 * paging behind. They also check how the retry annotation counts attempts before giving up.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.Wrapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.util.ReflectionUtils;

import top.velvitor.common.db.annotation.SqlQueryFilter;
import top.velvitor.common.db.enumeration.PersistType;
import top.velvitor.common.db.exception.OverRetryException;
import top.velvitor.common.db.pojo.PageReq;
import top.velvitor.common.db.pojo.PageRes;
import top.velvitor.common.db.predicate.IsEmpty;
import top.velvitor.common.db.utils.AutoGenUtils;
import top.velvitor.common.db.utils.PageHelpUtils;

/**
 * 自动填充、分页与乐观锁重试的规则
 * 
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class DbRulesTest {

	@Autowired
	private ItemMapper itemMapper;

	@Autowired
	private FlakyService flakyService;

	@Test
	void autoGenCodeOnlyOnInsertAndGetNowOnlyForListedTypes() throws Exception {
		Item inserted = new Item();
		// DoObject on a new entity fills like an insert: code and both timestamps are set.
		AutoGenUtils.DoObject(inserted);
		assertNotNull(inserted.getCode());
		assertNotNull(inserted.getCreateTime());
		assertNotNull(inserted.getUpdateTime());

		Item updated = new Item();
		// Each field runs with UPDATE, and only updateTime lists UPDATE in its @GetNow, so code
		// and createTime stay null.
		ReflectionUtils.doWithFields(Item.class, f -> AutoGenUtils.DoField(updated, f, PersistType.UPDATE));
		assertNull(updated.getCode());
		assertNull(updated.getCreateTime());
		assertNotNull(updated.getUpdateTime());
	}

	@Test
	void pageSizeZeroGivesWholeList() {
		Item item = new Item();
		item.setName("unpaged");
		// At least one row exists, so the count comparison below is not trivially zero.
		itemMapper.insert(item);
		PageRes<Item> res = PageHelpUtils.getPageResult(itemMapper::find, new ItemQuery(), new PageReq());
		// A fresh PageReq has pageSize 0, so the whole table comes back with totalPage 0 while
		// totalCount is still filled.
		assertEquals(0, res.getTotalPage());
		assertEquals(itemMapper.selectCount(null), res.getTotalCount());
		assertEquals(res.getTotalCount(), res.getList().size());
	}

	/**
	 * The field is a Long under an IsEmpty condition; the test expects building a wrapper from it
	 * to throw ClassCastException.
	 */
	static class NotAString {
		@SqlQueryFilter(condition = IsEmpty.class)
		Long id = 1L;
	}

	@Test
	void failedWrapperLeavesNextQueryUnpaged() {
		itemMapper.insert(new Item());
		itemMapper.insert(new Item());
		PageReq page = new PageReq();
		page.setPageNo(1);
		page.setPageSize(1);
		// Page 1 of size 1 is requested and then the wrapper build fails. The next plain
		// selectList must still see every row, and the two inserted rows make a leftover limit of
		// 1 show up.
		assertThrows(ClassCastException.class,
				() -> PageHelpUtils.getPageResult((Wrapper<NotAString> w) -> itemMapper.selectList(null), new NotAString(), page));
		// the list first: a count query run before it would take a leftover paging instead
		int size = itemMapper.selectList(null).size();
		assertEquals(itemMapper.selectCount(null), size);
	}

	@Test
	void retriesOptimisticLockingFailures() {
		// The counters are static and the bean is shared by the context, so each case resets them.
		FlakyService.calls = 0;
		FlakyService.failures = 2;
		// Two failures, then a success: calls 1 and 2 throw and call 3 returns 3, within retries =
		// 3.
		assertEquals(3, flakyService.save());

		FlakyService.calls = 0;
		FlakyService.failures = 100;
		OverRetryException e = assertThrows(OverRetryException.class, flakyService::save);
		// retries = 3 means the first call plus three retries, so 4 calls run before
		// OverRetryException, which keeps the last OptimisticLockingFailureException as its cause.
		assertEquals(4, FlakyService.calls);
		assertTrue(e.getCause() instanceof OptimisticLockingFailureException);
	}

}
