/*
 * Adds an IS NOT NULL test on field when condition is true; val is ignored, so callers may pass
 * null for it.
 */
package top.velvitor.common.db.match;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.match.inter.IMatch;

/**
 * 匹配不为null
 * 
 */
@Component
@ConditionalOnClass(AbstractWrapper.class)
public class IsNotNull implements IMatch {

	@Override
	public void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val) {
		wrapper.isNotNull(condition, field);
	}

}
