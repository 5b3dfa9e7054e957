/*
 * Adds a BETWEEN condition on field; val is expected to be an Object array holding the two bounds.
 */
package top.velvitor.common.db.match;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

import java.util.Objects;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

import top.velvitor.common.db.match.inter.IMatch;

@Component
@ConditionalOnClass(AbstractWrapper.class)
public class Between implements IMatch {

	@Override
	public void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val) {
		Object[] vals = (Object[]) val;
		// A null array, or one whose length is not 2, gives null for both bounds; a val that is
		// not an array fails the cast above with ClassCastException.
		boolean hasVal = Objects.nonNull(vals) && vals.length == 2;
		wrapper.between(condition, field, hasVal ? vals[0] : null, hasVal ? vals[1] : null);
	}

}
