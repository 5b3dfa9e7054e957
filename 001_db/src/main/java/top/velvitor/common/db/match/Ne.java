/*
 * Adds a not-equal condition comparing field to val, only when condition is true; it changes the
 * wrapper in place and returns nothing.
 */
package top.velvitor.common.db.match;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.match.inter.IMatch;

/**
 * 不相等匹配
 * 
 */
@Component
@ConditionalOnClass(AbstractWrapper.class)
public class Ne implements IMatch {

	@Override
	public void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val) {
		wrapper.ne(condition, field, val);
	}

}
