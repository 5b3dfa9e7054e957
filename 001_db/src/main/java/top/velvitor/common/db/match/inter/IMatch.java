package top.velvitor.common.db.match.inter;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;

/**
 * 定义sql匹配接口，需要spring管理
 */
public interface IMatch {
	/**
	 * Called once per target column. condition carries the predicate result, so an implementation
	 * should add nothing to the wrapper when it is false.
	 */
	void match(AbstractWrapper<?, String, ?> wrapper, boolean condition, String field, Object val);
}
