package top.velvitor.common.db.enumeration;

/**
 * 匹配类型
 * 
 */
public enum MatchType {

	/** 相等 */
	EQ,

	/** 模糊匹配 */
	LIKE;
}
