/*
 * Adds an IS NULL test on field when condition is true and ignores val. The bean is registered as
 * "MatchIsNull" instead of the default name, so lookups by name must use that.
 */
package top.velvitor.common.db.match;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.match.inter.IMatch;

/**
 * 匹配为null
 * 
 */
@Component(value = "MatchIsNull")
@ConditionalOnClass(AbstractWrapper.class)
public class IsNull implements IMatch {

	@Override
	public void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val) {
		wrapper.isNull(condition, field);
	}

}
