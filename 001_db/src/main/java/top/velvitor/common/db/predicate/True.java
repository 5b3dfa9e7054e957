/*
 * Spring bean predicate that answers true for any value, null included, so its filter always
 * applies.
 */
package top.velvitor.common.db.predicate;

import org.springframework.stereotype.Component;

import top.velvitor.common.db.predicate.inter.IPredicate;

/**
 * 返回True
 * 
 *
 */
@Component
public class True implements IPredicate {

	@Override
	public boolean predicated(Object val) {
		return true;
	}

}
