/*
 * Adds an IN condition on field when condition is true; val must be a Collection, so an array or
 * other type fails the cast with ClassCastException.
 */
package top.velvitor.common.db.match;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

import java.util.Collection;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.match.inter.IMatch;

/**
 * 在某些值中
 * 
 */
@Component
@ConditionalOnClass(AbstractWrapper.class)
public class In implements IMatch {

	@Override
	public void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val) {
		wrapper.in(condition, field, (Collection<?>) val);
	}

}
