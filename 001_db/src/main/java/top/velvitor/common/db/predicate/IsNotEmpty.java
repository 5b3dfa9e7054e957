/*
 * Predicate that holds only for a CharSequence of length one or more; null gives false, and other
 * types throw ClassCastException.
 */
package top.velvitor.common.db.predicate;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;

import org.springframework.stereotype.Component;

import top.velvitor.common.db.predicate.inter.IPredicate;

/**
 * 字符串是否为非空串
 * 
 *
 */
@Component
public class IsNotEmpty implements IPredicate {

	@Override
	public boolean predicated(Object val) {
		return StringUtils.isNotEmpty((CharSequence) val);
	}

}
