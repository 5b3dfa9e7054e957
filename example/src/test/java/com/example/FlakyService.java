/*
 * Test service whose save throws an optimistic locking error on the first failures calls, counting
 * every call in a static field, so tests can check how many attempts the retry made.
 */
package com.example;

import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.stereotype.Service;

import top.velvitor.common.db.annotation.OptFailureRetry;

/**
 * 测试用：前failures次调用抛出乐观锁异常
 * 
 */
@Service
public class FlakyService {

	static int failures;

	static int calls;

	@OptFailureRetry(retries = 3)
	public int save() {
		calls++;
		// With failures at 2, calls 1 and 2 throw and call 3 returns 3.
		if (calls <= failures) {
			throw new OptimisticLockingFailureException("stale " + calls);
		}
		return calls;
	}

}
