/*
 * A test on a filter value whose result decides whether a query condition is added.
 */
package top.velvitor.common.db.predicate.inter;

/**
 * 谓词接口
 * 
 *
 */
public interface IPredicate {
	boolean predicated(Object val);
}
