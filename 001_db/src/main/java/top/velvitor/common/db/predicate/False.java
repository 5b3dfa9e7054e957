/*
 * Spring bean predicate that answers false for any value, so its filter never applies.
 */
package top.velvitor.common.db.predicate;

import org.springframework.stereotype.Component;

import top.velvitor.common.db.predicate.inter.IPredicate;

/**
 * 返回False
 * 
 *
 */
@Component
public class False implements IPredicate {

	@Override
	public boolean predicated(Object val) {
		return false;
	}

}
