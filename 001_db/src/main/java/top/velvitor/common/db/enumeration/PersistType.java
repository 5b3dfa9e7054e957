package top.velvitor.common.db.enumeration;

/**
 * 持久化类型
 * 
 */
public enum PersistType {

	/**
	 * 新增
	 */
	INSERT,
	/**
	 * 更新
	 */
	UPDATE;
}
