/*
 * Spring bean holding a single filter flag, isDeleted, which defaults to false. Its SqlQueryFilter
 * annotation lets QueryWrapperUtils read the flag when an ExtraSqlFilter names this class.
 * Equality and hashing depend only on that flag.
 */
package top.velvitor.common.db.query;

import org.springframework.stereotype.Component;

import top.velvitor.common.db.annotation.SqlQueryFilter;

/**
 * 默认额外过滤器接口
 * 
 *
 */
@Component
public class DefaultExtraQueryParam {
	// 是否逻辑删除
	@SqlQueryFilter
	private boolean isDeleted;

	public boolean isDeleted() {
		return this.isDeleted;
	}

	public void setDeleted(final boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof DefaultExtraQueryParam))
			return false;
		final DefaultExtraQueryParam other = (DefaultExtraQueryParam) o;
		if (!other.canEqual(this))
			return false;
		if (this.isDeleted() != other.isDeleted())
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof DefaultExtraQueryParam;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// Each flag state maps to a fixed constant: true gives 59+79=138 and false gives
		// 59+97=156.
		result = result * PRIME + (this.isDeleted() ? 79 : 97);
		return result;
	}

	@Override
	public String toString() {
		return "DefaultExtraQueryParam(isDeleted=" + this.isDeleted() + ")";
	}

}
