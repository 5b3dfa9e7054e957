/*
 * Adds a LIKE condition with the wildcard on the right, so the column must begin with val; when
 * condition is false the wrapper adds nothing.
 */
package top.velvitor.common.db.match;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.match.inter.IMatch;

/**
 * xxx开头
 * 
 */
@Component
@ConditionalOnClass(AbstractWrapper.class)
public class StartWith implements IMatch {

	@Override
	public void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val) {
		wrapper.likeRight(condition, field, val);
	}

}
