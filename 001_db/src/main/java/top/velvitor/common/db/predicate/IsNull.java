/*
 * Spring bean predicate that holds when the value is null, so its filter applies only then.
 */
package top.velvitor.common.db.predicate;

import java.util.Objects;

import org.springframework.stereotype.Component;

import top.velvitor.common.db.predicate.inter.IPredicate;

/**
 * 是否为null
 * 
 *
 */
@Component
public class IsNull implements IPredicate {

	@Override
	public boolean predicated(Object val) {
		return Objects.isNull(val);
	}

}
