/*
 * Adds a NOT LIKE condition with wildcards on both sides, so the column must not contain val; when
 * condition is false the wrapper adds nothing.
 */
package top.velvitor.common.db.match;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.match.inter.IMatch;

/**
 * 不匹配xxx
 * 
 */
@Component
@ConditionalOnClass(AbstractWrapper.class)
public class NotLike implements IMatch {

	@Override
	public void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val) {
		wrapper.notLike(condition, field, val);
	}

}
