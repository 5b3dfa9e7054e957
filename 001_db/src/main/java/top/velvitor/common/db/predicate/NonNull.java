/*
 * Spring bean predicate that holds for any non-null value, so its filter applies whenever a value
 * is present.
 */
package top.velvitor.common.db.predicate;

import java.util.Objects;

import org.springframework.stereotype.Component;

import top.velvitor.common.db.predicate.inter.IPredicate;

/**
 * 非空
 * 
 *
 */
@Component
public class NonNull implements IPredicate {

	@Override
	public boolean predicated(Object val) {
		return Objects.nonNull(val);
	}

}
