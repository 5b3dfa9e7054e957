/*
 * Predicate that holds when the value, cast to CharSequence, is null or empty; other value types
 * throw ClassCastException.
 */
package top.velvitor.common.db.predicate;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;

import org.springframework.stereotype.Component;

import top.velvitor.common.db.predicate.inter.IPredicate;

/**
 * 如果字符串为empty
 * 
 *
 */
@Component
public class IsEmpty implements IPredicate {

	@Override
	public boolean predicated(Object val) {
		return StringUtils.isEmpty((CharSequence) val);
	}

}
