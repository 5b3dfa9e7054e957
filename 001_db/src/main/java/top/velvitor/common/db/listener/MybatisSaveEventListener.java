/*
 * MyBatis-Plus fill handler that sends insert and update fills to the JPA listener, so both
 * persistence paths apply the same field handling.
 */
package top.velvitor.common.db.listener;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.stereotype.Component;

/**
 * mybatis保存字段监听器
 * 
 */
@Component
@ConditionalOnClass(MetaObjectHandler.class)
public class MybatisSaveEventListener implements MetaObjectHandler{

	@Autowired
	private JPASaveEventListener jpaSaveEventListener;
	
	@Override
	public void insertFill(MetaObject metaObject) {
		// Passes the entity itself rather than the MetaObject wrapper, since the JPA listener
		// reflects on the object's class.
		Object entity = metaObject.getOriginalObject();
		jpaSaveEventListener.prePersist(entity);
	}

	@Override
	public void updateFill(MetaObject metaObject) {
		Object entity = metaObject.getOriginalObject();
		jpaSaveEventListener.preUpdate(entity);
	}
	
}
